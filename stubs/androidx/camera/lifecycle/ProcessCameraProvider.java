// Stands in for CameraX's ProcessCameraProvider (camera-lifecycle, not served). The camera is a device: this one
// hands each bound ImageAnalysis one frame, the picture in the file a run names with -Dcamera.image=<file>.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider());
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String file = System.getProperty("camera.image");
        if (file == null) {
            return;
        }
        Bitmap picture = BitmapFactory.decodeFile(file);
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis && picture != null) {
                ((ImageAnalysis) useCase).deliver(new ImageProxy() {
                    @Override
                    public Bitmap toBitmap() {
                        return picture;
                    }

                    @Override
                    public void close() {
                    }
                });
            }
        }
    }

    public void unbindAll() {
    }
}
