/*
 * Shows a dialog that gets a material code either from a live camera barcode scan or from a typed
 * search box, then passes the code to the screen that opened it. onCreate builds the views, then
 * initialiseDetectorsAndSources connects the camera preview surface to a barcode detector. The
 * detector's processor takes the first code it finds, stops scanning and closes the dialog. The
 * stored "scanmode" preference picks the scan or manual layout, and the popup on tvScanMode
 * rewrites that preference. Both the scan path and the manual path end in searchMaterial, which
 * calls whichever of the two screen objects the constructor received.
 */
package com.zenraria.consumption.modules;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zenraria.consumption.R;
import com.zenraria.consumption.modules.navigation_consumption.Consumption;
import com.zenraria.consumption.utils.Utils;
import com.zenraria.consumption.utils.prefs;

import java.io.IOException;

public class dialog_scan extends Dialog implements View.OnClickListener{
    private static final String TAG = "dialog_scan";
    SurfaceView surfaceView;
    TextView tvScanMode, tvHead;
    View layoutScan, layoutManual;

    PopupMenu popup;

    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    /**
     * Request code sent to the opening activity with the camera permission request. The result
     * arrives in that activity's onRequestPermissionsResult, not in this dialog, so the context
     * passed in must be an Activity.
     */
    private final static int REQUEST_CAMERA_PERMISSION = 201;

    Context context;

    /**
     * Each constructor sets only one of these two. searchMaterial tests consumptionScan first to
     * choose where the code goes.
     */
    ConsumptionScan consumptionScan;
    Consumption consumption;

    private boolean manualFlag = false;
    private boolean cameraFlag = false;

    EditText edtSearchMat;
    Button btnSearchMat;

    Utils utils = new Utils();
    prefs prefs = new prefs();

    /**
     * Used by the scan screen: scanned or typed codes go to its material-details lookup.
     */
    public dialog_scan(@NonNull Context context, ConsumptionScan consumptionScan) {
        super(context);
        this.context = context;
        this.consumptionScan = consumptionScan;
    }

    /**
     * Used by the consumption screen: codes go to its material list lookup, starting at index 0.
     */
    public dialog_scan(@NonNull Context context, Consumption consumption) {
        super(context);
        this.context = context;
        this.consumption = consumption;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below. The window attributes are
        // changed after it, so the dialog spans the screen width while its height follows the
        // content.
        setContentView(R.layout.item_layout_scan);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        surfaceView = findViewById(R.id.surfaceView);
        layoutScan = findViewById(R.id.layoutScan);
        layoutManual = findViewById(R.id.layoutManual);
        tvScanMode = findViewById(R.id.tvScanMode);
        tvHead = findViewById(R.id.tvHead);
        edtSearchMat = findViewById(R.id.edtSearchMat);
        btnSearchMat = findViewById(R.id.btnSearchMat);

        tvScanMode.setOnClickListener(this);
        btnSearchMat.setOnClickListener(this);

        // Must run after surfaceView is found, because the surface callback is added to its
        // holder.
        initialiseDetectorsAndSources();

        // With no saved mode, or with "c", the camera layout shows. Only "m" shows the manual
        // search box.
        if (prefs.getString("scanmode","").equals("")){
            layoutScan.setVisibility(View.VISIBLE);
            layoutManual.setVisibility(View.GONE);
        }

        if (prefs.getString("scanmode","").equals("m")){
            layoutManual.setVisibility(View.VISIBLE);
            layoutScan.setVisibility(View.GONE);
        }

        if (prefs.getString("scanmode","").equals("c")){
            layoutScan.setVisibility(View.VISIBLE);
            layoutManual.setVisibility(View.GONE);
        }
    }

    private void initialiseDetectorsAndSources() {
        // Accepts every barcode format, so any symbology the camera sees can end the scan.
        barcodeDetector = new BarcodeDetector.Builder(context)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // Asks for a 1920x1080 preview with autofocus. The camera feeds each frame to
        // barcodeDetector, whose processor is set below.
        cameraSource = new CameraSource.Builder(context, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The preview can only start once the surface exists. Without permission, the
                // activity that opened the dialog is asked instead and nothing starts until the
                // surface is created again.
                try {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the camera whenever the preview surface is torn down, so it does not keep
                // running without a surface.
                cameraSource.stop();
            }
        });

        // Receives the detector's result for each processed frame. Frames with no barcode are
        // ignored.
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    // Detections arrive off the main thread, so the UI work is posted to tvHead's
                    // queue.
                    tvHead.post(new Runnable() {
                        @Override
                        public void run() {
                            // Releasing the detector and stopping the camera before dismiss()
                            // keeps further frames from starting another lookup; tasks that
                            // frames posted before that find the dialog closed.
                            if (!isShowing()) return;
                            barcodeDetector.release();
                            cameraSource.stop();
                            // When a frame holds several barcodes, only the first is used. Its
                            // display value is shown in the header and then read back as the
                            // search code.
                            tvHead.setText(barcodes.valueAt(0).displayValue);
                            searchMaterial(tvHead.getText().toString());
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvScanMode:
                showSelectionPopup();
                break;

            case R.id.btnSearchMat:
                // Input that is only whitespace does nothing, and the dialog stays open. Otherwise
                // the text is passed as typed, without trimming, and the dialog closes.
                if (!edtSearchMat.getText().toString().trim().isEmpty()){
                    searchMaterial(edtSearchMat.getText().toString());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Hands the code to the screen that opened the dialog.
     */
    private void searchMaterial(String code) {
        if (consumptionScan != null) {
            consumptionScan.apiCallMaterialDetails(code);
        } else {
            consumption.get_mat_list(0, code);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed dialog is not shown again, so its detector and camera are released with it.
        barcodeDetector.release();
        cameraSource.stop();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Registering a dismiss listener also releases the detector and stops the camera at once.
        // Any exception from either step is printed and ignored.
        super.setOnDismissListener(listener);

        try {
            barcodeDetector.release();
            cameraSource.stop();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showSelectionPopup() {

        // A new popup is built on each tap, anchored to the mode label.
        popup = new PopupMenu(context, tvScanMode);
        popup.getMenuInflater().inflate(R.menu.menu_scan_option, popup.getMenu());

        // Item 1 is the camera option and item 0 the manual one, matching the indexes used in the
        // click handler. The saved mode decides which item shows as checked, and no saved mode
        // counts as camera.
        if (prefs.getString("scanmode","").equals("")){
            popup.getMenu().getItem(1).setChecked(true);
            popup.getMenu().getItem(0).setChecked(false);
        }

        if (prefs.getString("scanmode","").equals("m")){
            popup.getMenu().getItem(0).setChecked(true);
            popup.getMenu().getItem(1).setChecked(false);
        }

        if (prefs.getString("scanmode","").equals("c")){
            popup.getMenu().getItem(1).setChecked(true);
            popup.getMenu().getItem(0).setChecked(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by their displayed title, so these strings must equal the
                // titles in menu_scan_option.
                switch (item.getTitle().toString()) {
                    case "Camera Scan Mode":
                        // Saving the mode makes the next dialog open in the same layout. No start
                        // call is made here; the preview starts again through surfaceCreated once
                        // the surface exists.
                        prefs.setString("scanmode", "c");
                        layoutManual.setVisibility(View.GONE);
                        layoutScan.setVisibility(View.VISIBLE);
                        surfaceView.setVisibility(View.VISIBLE);
                        item.setChecked(true);
                        popup.getMenu().getItem(0).setChecked(false);
                        break;
                    case "Manual Mode":
                        prefs.setString("scanmode", "m");
                        // The camera is stopped before the surface is hidden. The detector is not
                        // released, so camera mode can still be chosen again.
                        cameraSource.stop();
                        surfaceView.setVisibility(View.GONE);
                        layoutManual.setVisibility(View.VISIBLE);
                        layoutScan.setVisibility(View.GONE);
                        item.setChecked(true);
                        popup.getMenu().getItem(1).setChecked(false);
                        break;
                }
                // Returning false reports the click as not handled by this listener.
                return false;
            }
        });

        popup.show();
    }
}
