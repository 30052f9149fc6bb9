/*
 * Composes a sequence of still images into timed frames, with transitions between neighbouring
 * images. Each added item gets its own ImageRenderer whose context shares this class's GlThread
 * context, and every add or remove rebuilds the item times and the transition spans. renderFrame
 * snaps the timestamp and finds the item and any span that covers it. It returns either that
 * item's prepared texture or a texture blended on the GL thread by a TransitionEffect. Mutators
 * and renderFrame synchronize on this instance.
 */
package com.qiniu.droid.shortvideo.render;

import android.opengl.GLES20;
import android.util.Pair;

import com.qiniu.droid.shortvideo.transition.TransitionEffect;
import com.qiniu.droid.shortvideo.util.Logger;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComposeRenderer {
    private Map<PLComposeItem, ImageRenderer> itemRenderers;
    private ArrayList<PLComposeItem> items;
    private ArrayList<TransitionSpan> transitions;
    /**
     * Has one entry per item, in item order: the item and its start and end in ms on the composed
     * timeline. Entries overlap where a PARALLEL transition joins two items.
     */
    private ArrayList<Pair<PLComposeItem, Pair<Long, Long>>> timeline;
    private GlThread glThread;
    /**
     * renderFrame uses this as a step in milliseconds when it snaps timestamps.
     */
    private int frameRate;
    private TransitionEffect transitionEffect;
    /**
     * Holds the span whose effect is loaded in transitionEffect. It is compared by identity, so a
     * rebuilt timeline always forces a new effect.
     */
    private TransitionSpan currentTransition;

    private int viewWidth, viewHeight;
    private long totalDuration;

    /**
     * A transition interval in ms on the composed timeline; only updateTimeline builds these.
     */
    public static final class TransitionSpan {
        public final PLTransitionType type;
        public final long startTime;
        public final long endTime;

        TransitionSpan(PLTransitionType type, long startTime, long endTime) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public PLTransitionType getType() {
            return type;
        }
    }

    public ComposeRenderer() {
        items = new ArrayList<>();
        timeline = new ArrayList<>();
        itemRenderers = new HashMap<>();
        transitions = new ArrayList<>();
        glThread = new GlThread();
        glThread.init(null, true);
        glThread.makeOffscreenCurrent();
        frameRate = 30;
    }

    /**
     * Lays items end to end. An item with a transition and a successor adds a span: PARALLEL pulls
     * the next item earlier by the transition time, while other modes centre the span on the
     * boundary. With A at 3000 ms, B at 2000 ms and a 1000 ms PARALLEL transition, A is [0,3000],
     * the span is [2000,3000], B is [2000,4000] and the total is 4000. With another mode, A is
     * [0,3000], the span is [2500,3500], B is [3000,5000] and the total is 5000.
     */
    private void updateTimeline() {
        totalDuration = 0;
        transitions.clear();
        timeline.clear();
        for (int i = 0; i < items.size(); i++) {
            PLComposeItem item = items.get(i);
            // The last item's transition is ignored, and so is a transition time of 0.
            if (i != items.size() - 1 && item.getTransitionTimeMs() != 0) {
                PLComposeItem nextItem = items.get(i + 1);
                // Caps the transition at the shorter of the two durations, and writes the cap back
                // to the item: 3000 and 2000 ms allow at most 2000.
                long maxTransitionTime = Math.min(item.getDurationMs(), nextItem.getDurationMs());
                if (item.getTransitionTimeMs() > maxTransitionTime) {
                    item.setTransitionTimeMs(maxTransitionTime);
                }
                timeline.add(new Pair<>(item, new Pair<>(totalDuration, totalDuration + item.getDurationMs())));
                long duration = item.getDurationMs();
                long transitionTime = item.getTransitionTimeMs();
                PLTransitionType transitionType = item.getTransitionType();
                if (transitionType.mode == PLTransitionType.Mode.PARALLEL) {
                    totalDuration += duration - transitionTime;
                    transitions.add(new TransitionSpan(transitionType, totalDuration, totalDuration + transitionTime));
                } else {
                    totalDuration += duration;
                    long halfCrossFadeTime = transitionTime / 2;
                    transitions.add(new TransitionSpan(transitionType, totalDuration - halfCrossFadeTime, totalDuration + halfCrossFadeTime));
                }
            } else {
                timeline.add(new Pair<>(item, new Pair<>(totalDuration, totalDuration + item.getDurationMs())));
                totalDuration += item.getDurationMs();
            }
        }
    }

    public void removeItem(PLComposeItem item) {
        synchronized (this) {
            // The item's renderer is released together with its own GL thread.
            items.remove(item);
            ImageRenderer renderer = itemRenderers.remove(item);
            if (renderer != null) {
                renderer.release();
            }
            updateTimeline();
        }
    }

    public int renderFrame(long timestampMs) {
        synchronized (this) {
            if (items.isEmpty()) {
                return 0;
            }
            // Rounds down to a multiple of frameRate: 1015 with frameRate 30 becomes 990.
            timestampMs = timestampMs / frameRate * frameRate;
            // Boundaries are inclusive and the first match wins, so at an overlap the earlier item
            // is returned.
            PLComposeItem item = findItem(timestampMs);
            if (item == null) {
                return 0;
            }
            TransitionSpan span = findTransition(timestampMs);
            if (span == null) {
                // Without a transition no GL work is needed, because the image was drawn when its
                // renderer was built.
                return itemRenderers.get(item).getOutputTexture();
            } else {
                int index = items.indexOf(item);
                // A LINEAR span blends only the found item's texture.
                if (span.getType().mode == PLTransitionType.Mode.LINEAR) {
                    Pair<Long, Long> pair = timeline.get(timeline.size() - 1).second;
                    long endTimeMs = pair.first + (pair.second - pair.first);
                    if (endTimeMs < timestampMs) {
                        return itemRenderers.get(item).getOutputTexture();
                    }
                    return renderTransition(new ImageRenderer[]{ itemRenderers.get(item) }, span, timestampMs);
                }
                // Other modes blend the item before the boundary with the one after it.
                if (timeline.get(index).second.first > span.getStartTime()) {
                    // In a non-PARALLEL span past the boundary, findItem returns the later item.
                    // In the example above, t=3200 finds B, whose start 3000 is after the span
                    // start 2500, so the pair becomes A and B.
                    index--;
                    item = items.get(index);
                }
                PLComposeItem nextItem = items.get(index + 1);
                return renderTransition(new ImageRenderer[]{itemRenderers.get(item), itemRenderers.get(nextItem)}, span, timestampMs);
            }
        }
    }

    /**
     * Item renderers go first, each on its own thread. The effect is released on this thread,
     * which owns its GL objects, before the thread itself is shut down.
     */
    public void release() {
        synchronized (this) {
            for (ImageRenderer renderer : itemRenderers.values()) {
                renderer.release();
            }
            itemRenderers.clear();
            items.clear();
            transitions.clear();
            timeline.clear();
            glThread.runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    if (transitionEffect != null) {
                        transitionEffect.release();
                        transitionEffect = null;
                    }
                }
            });

            glThread.release();
        }
    }


    /**
     * Loads and draws the image synchronously before returning, sized with the current view size;
     * setViewSize resizes renderers that were added earlier.
     */
    public void addItem(PLComposeItem item) {
        synchronized (this) {
            items.add(item);
            ImageRenderer renderer = new ImageRenderer();
            renderer.loadImage(glThread.getEglCore().getContext(), item.getFilePath());
            renderer.setViewSize(viewWidth, viewHeight);
            itemRenderers.put(item, renderer);
            updateTimeline();
        }
    }

    public int getFrameRate() {
        return frameRate;
    }


    private TransitionSpan findTransition(long timestampMs) {
        for (TransitionSpan span : transitions) {
            if (span.getStartTime() <= timestampMs && span.getEndTime() >= timestampMs) {
                return span;
            }
        }
        return null;
    }

    /**
     * Each renderer whose size changes rebuilds its filters at once and redraws its image.
     */
    public void setViewSize(int width, int height) {
        synchronized (this) {
            viewWidth = width;
            viewHeight = height;
            for (ImageRenderer renderer : itemRenderers.values()) {
                renderer.setViewSize(viewWidth, viewHeight);
            }
        }
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    private PLComposeItem findItem(long timestampMs) {
        for (Pair<PLComposeItem, Pair<Long, Long>> pair : timeline) {
            if (pair.second.first <= timestampMs && pair.second.second >= timestampMs) {
                return pair.first;
            }
        }
        return null;
    }

    /**
     * Runs on this class's GL thread and blocks until done; the one-element array carries the
     * texture id out of the Runnable. A single renderer passes -1, which renderTransitionEffect
     * skips as a next texture.
     */
    private int renderTransition(final ImageRenderer[] renderers, final TransitionSpan transition, final long timestampMs) {
        final int[] output = new int[1];
        glThread.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                if (transition == null) {
                    output[0] = renderers[0].getOutputTexture();
                } else if (renderers.length == 1) {
                    output[0] = renderTransitionEffect(renderers[0].getOutputTexture(), -1, timestampMs, transition);
                } else {
                    output[0] = renderTransitionEffect(renderers[0].getOutputTexture(), renderers[1].getOutputTexture(), timestampMs, transition);
                }
                // Submits the draw so that contexts sharing the texture can read it.
                GLES20.glFlush();
            }
        });
        return output[0];
    }

    public Object getEglContext() {
        return glThread.getEglCore().getContext();
    }

    /**
     * Must run on the GL thread. The effect is recreated only when the span changes, and an
     * unknown type leaves the first texture unchanged.
     */
    private int renderTransitionEffect(int texture, int toTexture, long timestampMs, TransitionSpan span) {
        if (currentTransition != span) {
            if (transitionEffect != null) {
                transitionEffect.release();
            }
            currentTransition = span;
            transitionEffect = TransitionFactory.create(span.getType());
            if (transitionEffect != null) {
                transitionEffect.setup();
            }
        }
        if (transitionEffect == null) {
            Logger.logger.e("ImageTrack", "Unknown Transition");
            return texture;
        }
        transitionEffect.setViewportSize(viewWidth, viewHeight);
        transitionEffect.setOutputSize(viewWidth, viewHeight);
        long timePassed = timestampMs - span.getStartTime();

        // Progress is the elapsed fraction of the span, capped at 1: a span of [2000,3000] at 2500
        // gives 0.5.
        transitionEffect.setProgress(Math.min((float)timePassed / (span.getEndTime() - span.getStartTime()), 1));
        if (toTexture > 0) {
            transitionEffect.setNextTexture(toTexture);
        }
        return transitionEffect.drawToTexture(texture, true);
    }

}
