package org.syvarel.hybridx.views.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.syvarel.hybridx.R;
import org.syvarel.hybridx.util.MediaHelper;
import org.syvarel.hybridx.views.imagecropper.CropImage;
import org.syvarel.hybridx.views.imagecropper.CropImageView;

/**
 * The picture picker: a grid of the device's images or videos (newest first), an optional camera
 * tile, and a done button. Up to maxCount items are chosen; with editable, a single image goes
 * through the cropper first.
 */
public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;

    private final ArrayList<Uri> media = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private PictureSelector settings;
    private Uri cameraUri;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = PictureSelector.getInstance();
        loadMedia(settings.showVideo && !settings.showImage
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new MediaAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position, view));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        doneButton = new Button(this);
        doneButton.setText(R.string.hybridx_picker_done);
        doneButton.setOnClickListener(v -> finishWith(selected));
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadMedia(Uri collection) {
        try (Cursor cursor = getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                media.add(Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))));
            }
        } catch (Exception e) {
            // no media provider: the grid offers the camera tile only
        }
    }

    private int offset() {
        return settings.showCamera ? 1 : 0;
    }

    private void onItemClick(int position, View view) {
        if (position < offset()) {
            openCamera();
            return;
        }
        Uri uri = media.get(position - offset());
        if (selected.remove(uri)) {
            view.setAlpha(1f);
        } else if (selected.size() < settings.maxCount) {
            selected.add(uri);
            view.setAlpha(0.5f);
        }
        if (settings.maxCount == 1 && !selected.isEmpty()) {
            finishWith(selected);
        }
    }

    private void openCamera() {
        boolean video = settings.showVideo && !settings.showImage;
        cameraUri = video ? MediaHelper.createVideoUri(this, "Camera") : MediaHelper.createImageUri(this, "Camera");
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void finishWith(ArrayList<Uri> uris) {
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (settings.editable && settings.showImage && uris.size() == 1) {
            CropImage.activity(uris.get(0))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setRequestedSize(400, 400)
                    .start(this, REQUEST_CROP);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selected-media-uris", uris));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            uris.add(cameraUri);
            finishWith(uris);
        } else if (requestCode == REQUEST_CROP) {
            uris.add(CropImage.getActivityResult(data).getUri());
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selected-media-uris", uris));
            finish();
        }
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : media.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / 3;
            if (position < offset()) {
                TextView camera = new TextView(PictureSelectorActivity.this);
                camera.setText(R.string.hybridx_picker_camera);
                camera.setGravity(android.view.Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return camera;
            }
            ImageView image = new ImageView(PictureSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            Uri uri = media.get(position - offset());
            image.setAlpha(selected.contains(uri) ? 0.5f : 1f);
            if (settings.imageLoader != null) {
                settings.imageLoader.displayImage(uri, image);
            }
            return image;
        }
    }
}
