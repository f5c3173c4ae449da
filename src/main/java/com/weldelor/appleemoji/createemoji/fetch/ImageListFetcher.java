package com.weldelor.appleemoji.createemoji.fetch;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import com.weldelor.appleemoji.createemoji.items.EmojiPack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Loads a listing page in the background and hands its posts to a ListCallback on the main thread.
 */
public class ImageListFetcher extends AsyncTask<String, Void, ArrayList<EmojiPack>>

{
    private ListCallback callback;

    // Collects the thumbnail image and the linked page of every post on the page
    protected ArrayList<EmojiPack> fetchImages(String... params)
    {
        ArrayList<EmojiPack> images = new ArrayList<>();
        try
        {
            // Walks postimagesbox, postul, postli and thumbs, and keeps every anchor found.
            Elements aHrefSet = Jsoup.connect(params[0]).get().select("div.postimagesbox").select("ul.postul").select("li.postli").select("div.thumbs").select("a");
            // Each anchor's thumbnail is the first image inside it; an anchor with none gets "".
            for (int i = 0; i < aHrefSet.size(); i++)
            {
                Element aElement = aHrefSet.get(i);
                Elements imgSet = aElement.select("img");
                String imageUrl = imgSet.attr("src");
                String pageUrl = aElement.attr("href");

                EmojiPack ep = new EmojiPack(imageUrl, false);
                // The name field holds the linked page URL, not a display name.
                ep.setName(pageUrl);
                images.add(ep);
            }


        }
        catch (IOException e)
        {
            // On I/O failure the list stays empty, and the callback still receives it.
            e.printStackTrace();
        }
        return images;
    }

    protected ArrayList<EmojiPack> doInBackground(String[] params)
    {
        return fetchImages(params);
    }

    protected void onPostExecute(ArrayList<EmojiPack> result)
    {
        deliverResult(result);
    }

    protected void deliverResult(ArrayList<EmojiPack> result)
    {
        super.onPostExecute(result);
        // callback must be non-null; it is called even for an empty list.
        callback.onImagesLoaded(result);
    }

    public ImageListFetcher(ListCallback callback)
    {
        this.callback = callback;
    }

    public interface ListCallback
    {
        void onImagesLoaded(ArrayList<EmojiPack> packs);
    }
}
