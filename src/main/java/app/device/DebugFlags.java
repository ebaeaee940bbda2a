/*
 * Exposes a shared Toggle whose setEnabled forwards to the static DebugFlags.setEnabled, so
 * callers can reach the same method through either path.
 */
package app.device;

public final class DebugFlags {

    public static final Toggle toggle = new Toggle();

    // 这是一个内部类，包含设置标志的方法
    public static final class Toggle {
        // 设置一个标志
        public final void setEnabled(boolean enabled) {
            DebugFlags.setEnabled(enabled);
        }
    }

    // 外部类的方法，供Toggle调用
    public static final void setEnabled(boolean enabled) {
    }
}
