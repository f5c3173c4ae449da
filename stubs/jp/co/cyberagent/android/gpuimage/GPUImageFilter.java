/*
 * Stand-in for GPUImage's filter, whose shaders need OpenGL, which Robolectric lacks. It keeps the
 * tasks queued for the drawing thread and runs them when the filter is set up; it renders nothing.
 */
package jp.co.cyberagent.android.gpuimage;

import java.util.LinkedList;

public class GPUImageFilter {
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    private boolean initialized;

    public final void init() {
        if (!initialized) {
            initialized = true;
            onInit();
        }
        while (!runOnDraw.isEmpty()) {
            runOnDraw.removeFirst().run();
        }
    }

    /**
     * Empty here; GPUImage's filter compiles and links its shaders in onInit.
     */
    public void onInit() {
    }

    protected void runOnDraw(Runnable runnable) {
        runOnDraw.addLast(runnable);
    }
}
