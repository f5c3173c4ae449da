package com.weldelor.appleemoji.createemoji.fetch;

import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Runs the lookup off the main thread and yields the image src, or null when loading fails or the
 * page has no such image.
 */
public class EmojiUrlFetcher extends AsyncTask<String, Void, String>
{
    // Loads the page and reads the src of the first image inside the iphone6image block
    protected String fetchImageUrl(String... params)
    {
        String imgSrc = null;
        // An IOException is only printed, so imgSrc stays null.
        try
        {
            Elements divContainer = Jsoup.connect(params[0]).get().select("div.singlecontainer");
            Elements divIphone = divContainer.select("div.iphone6image");
            Elements p = divIphone.select("p");

            Elements img = p.select("img");

            // first() is null when nothing matches, and imgSrc then stays null.
            Element imgElement = img.first();
            if (imgElement != null) {
                imgSrc = imgElement.attr("src");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return imgSrc;
    }

    protected String doInBackground(String[] params)
    {
        return fetchImageUrl(params);
    }


}
