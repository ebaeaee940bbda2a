package app.ui.text;

import UM.NX.VV11WN.MVH.HIHMNW_2;
import UM.NX.VV11WN.MVH.X1_2;
import UM.NX.XVVMM_2;
import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.UHUMX.XVVMM.NUII1_2;
import UM.VV11WN_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.HVNWVVUM;
import VWMXNIU1V.MVH.HVXW;
import VWMXNIU1V.MVH.NVU;
import VWMXNIU1V.MVH.VWHWI_2;
import VWMXNIU1V.MVH.WH1WNNX;

import app.util.Strings;

import account.aab;

import java.util.List;

/**
 * Cycles through [texts] in a text switcher view on a fixed interval, swapping
 * between them with the switcher's in/out animations.
 */
public final class VerticalTextSwitcher {
    public final aab switcher;

    public final List<CharSequence> texts;

    public long intervalMillis;

    public long animationDuration;

    public int index;

    public boolean running;

    /**
     * @param switcher the view the text is drawn into
     * @param texts the strings to cycle through, in order
     */
    public VerticalTextSwitcher(aab switcher, List<CharSequence> texts) {
        NUII1_2.HIHMNW(switcher, Strings.lookup(""));
        NUII1_2.HIHMNW(texts, Strings.lookup(""));
        this.switcher = switcher;
        this.texts = texts;
        this.intervalMillis = 3500L;
        this.animationDuration = 500L;
    }

    /**
     * Starts cycling: moves to the next text right away, then again after every
     * [intervalMillis] plus [animationDuration], wrapping to the first text after
     * the last. Throws on an empty list.
     */
    public final void start() {
        if (texts.size() == 0) {
            throw new IndexOutOfBoundsException("");
        }
        running = true;
        startLoop();
        switcher.getInAnimation().setDuration(animationDuration);
        switcher.getOutAnimation().setDuration(animationDuration);
    }

    /** Lets the running loop end at its next step. */
    public final void stop() {
        running = false;
    }

    /** Launches the rotation loop on the main dispatcher. */
    public final void startLoop() {
        /* Suspend block: shows the next text, waits, and repeats while running and active. */
        @HIHMNW_2(c = "com.ai.view.AutoVerticalScrollTextViewHelper$startLoop$1", f = "RetryAutoVerticalScrollTextView.kt", l = 102, m = "invokeSuspend")
        final class RotateTask extends X1_2 implements V1UUMNWH1_2<WH1WNNX, XVVMM_2<? super VWMXNIU1V_2>, Object> {
            public int label;
            public Object scope;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = UM.NX.VWHWI.IMII1NHIH.IMII1NHIH();
                WH1WNNX coroutineScope;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(Strings.lookup(""));
                    }
                    coroutineScope = (WH1WNNX) scope;
                    VV11WN_2.MUIWXNU(result);
                } else {
                    VV11WN_2.MUIWXNU(result);
                    coroutineScope = (WH1WNNX) scope;
                }
                while (running && HVNWVVUM.HMWH(coroutineScope)) {
                    if (index < texts.size() - 1) {
                        index = index + 1;
                    } else {
                        index = 0;
                    }
                    switcher.setText(texts.get(index));
                    long delayMillis = animationDuration + intervalMillis;
                    scope = coroutineScope;
                    label = 1;
                    if (HVXW.MVH(delayMillis, this) == suspended) {
                        return suspended;
                    }
                }
                return VWMXNIU1V_2.MVH;
            }

            public RotateTask(XVVMM_2<? super RotateTask> completion) {
                super(2, (XVVMM_2) completion);
            }

            @Override
            public final Object VWHWI(WH1WNNX coroutineScope, XVVMM_2<? super VWMXNIU1V_2> completion) {
                return ((RotateTask) (Object) create(coroutineScope, completion)).invokeSuspend(VWMXNIU1V_2.MVH);
            }

            @Override
            public final XVVMM_2<VWMXNIU1V_2> create(Object value, XVVMM_2<?> completion) {
                RotateTask task = new RotateTask((XVVMM_2) completion);
                task.scope = value;
                return (XVVMM_2<VWMXNIU1V_2>) (XVVMM_2) task;
            }
        }
        VWHWI_2.MUIWXNU(HVNWVVUM.MVH(NVU.IMII1NHIH()), null, null, new RotateTask(null), 3, null);
    }
}
