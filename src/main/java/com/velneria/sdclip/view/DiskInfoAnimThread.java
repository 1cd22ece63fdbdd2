/*
 * Runs a CustomDiskInfoView animation on its own thread. While the view's animating flag is set,
 * it raises usageRatio, wraps it to 0 past 1, and requests a redraw from off the UI thread with
 * postInvalidate. Once the flag clears, it makes one final adjustment toward lastUsageRatio.
 */
package com.velneria.sdclip.view;

import android.os.SystemClock;

class DiskInfoAnimThread extends Thread {

    final CustomDiskInfoView diskInfoView;

    DiskInfoAnimThread(CustomDiskInfoView diskInfoView) {
        this.diskInfoView = diskInfoView;
    }

    @Override
    public void run() {
        while (diskInfoView.animating) {
            // Steps of 0.02 every 50 ms take about 2.5 s to sweep from 0 past 1 and wrap.
            diskInfoView.usageRatio += 0.02;
            if (diskInfoView.usageRatio > 1) {
                diskInfoView.usageRatio = 0;
            }

            SystemClock.sleep(50);
            diskInfoView.postInvalidate();
        }
        if (!diskInfoView.animating) {
            if (diskInfoView.lastUsageRatio <= 0) {
                diskInfoView.usageRatio = 0f;
            } else if (diskInfoView.usageRatio < diskInfoView.lastUsageRatio) {
                diskInfoView.usageRatio += 0.01;
                if (diskInfoView.usageRatio > 1) {
                    diskInfoView.usageRatio = 0;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                diskInfoView.postInvalidate();
            }
        }
    }

}
