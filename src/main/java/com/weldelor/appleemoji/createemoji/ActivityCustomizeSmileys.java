/*
 * Cuts a gallery photo to a mask shape taken from the assets folder "shapes". The pick button
 * starts the gallery for a result. onActivityResult decodes the chosen file into photo and gives
 * it to MaskCropView. A tap in the shape grid swaps the mask. The crop button asks MaskCropView
 * for the cut bitmap, shows it in smileyView and passes that view with the app preferences to
 * BitmapHelper.saveViewAndOpenEditor. photo is the only state shared between the result handler
 * and the crop step.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.weldelor.appleemoji.createemoji.adapter.ShapeCutAdapter;
import com.weldelor.appleemoji.createemoji.ultis.AppConstants;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;
import com.weldelor.appleemoji.createemoji.ultis.MaskCropView;

import java.util.List;

/**
 * Makes a custom smiley: a photo from the gallery is cut to the chosen mask shape and stored among
 * the maker's bases.
 */
public class ActivityCustomizeSmileys extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Matched in onActivityResult, so results from any other request are ignored.
     */
    static final int REQUEST_PICK_PHOTO = 1;

    private BitmapHelper bitmapHelper;
    private MaskCropView maskCropView;
    private ImageView smileyView;
    private ShapeCutAdapter shapeAdapter;
    private List<String> shapes;
    /**
     * Stays null until a photo has been picked, and is null again if decoding fails.
     */
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_smileys);
        bitmapHelper = new BitmapHelper(this);
        maskCropView = findViewById(R.id.maskCropView);
        smileyView = findViewById(R.id.imgSmiley);
        findViewById(R.id.btnPickPhoto).setOnClickListener(this);
        findViewById(R.id.btnCrop).setOnClickListener(this);
        findViewById(R.id.btnMySmileys).setOnClickListener(this);

        // At least one shape asset is needed, since shapes.get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        shapes = bitmapHelper.listAssetPaths(this, "shapes");
        // The grid starts with index 0 marked, matching the mask loaded from shapes.get(0) below.
        shapeAdapter = new ShapeCutAdapter(shapes, this, 0);
        GridView shapeGrid = findViewById(R.id.gvShapes);
        shapeGrid.setAdapter(shapeAdapter);
        shapeGrid.setOnItemClickListener(this);
        maskCropView.setBmMask(bitmapHelper.loadAssetBitmap(this, shapes.get(0)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPickPhoto:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_PICK_PHOTO);
                break;
            case R.id.btnCrop:
                // No photo and a null crop result both lead to the same toast.
                Bitmap smiley = photo == null ? null : maskCropView.cropToMask(photo);
                if (smiley == null) {
                    Toast.makeText(this, "Place the shape on the photo", Toast.LENGTH_SHORT).show();
                } else {
                    // The bitmap is set on smileyView first, because the save step is handed that
                    // view and not the bitmap.
                    smileyView.setImageBitmap(smiley);
                    bitmapHelper.saveViewAndOpenEditor(this, smileyView,
                            getSharedPreferences(AppConstants.NAME_SHARE_KEY, MODE_PRIVATE));
                }
                break;
            case R.id.btnMySmileys:
                startActivity(new Intent(this, ActivityMySmileys.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid mark and the mask are updated together, so the marked shape is always the one
        // used for cropping.
        shapeAdapter.setSelectedIndex(position);
        maskCropView.setBmMask(bitmapHelper.loadAssetBitmap(this, shapes.get(position)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without RESULT_OK or without data, and then the earlier photo
        // is kept.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded; photo then
            // becomes null and the crop button shows its toast.
            photo = BitmapFactory.decodeFile(bitmapHelper.getPathFromUri(data.getData()));
            maskCropView.setBmImage(photo);
            // Forces a redraw so the new photo appears under the mask.
            maskCropView.invalidate();
        }
    }
}
