/*
 * Loads one JSON config object into value as soon as a subclass is constructed. loadConfig reads
 * the text named by getAssetName, first through AssetReader and then, if value is still null, from
 * the application's assets. Each non-empty text goes to applyJson, which stores whatever the
 * subclass's parse returns. The base constructor calls loadConfig, so getAssetName and parse run
 * before any subclass field initializer or constructor body and must not rely on subclass instance
 * state.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.AssetManager;

import app.util.Strings;

import com.ai.app.CameraApp;

import sdk.settings.store.AssetReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public abstract class ConfigLoader<T> {
    /**
     * Null until a load or setValue succeeds; a parse that returns null sets it back to null.
     */
    public T value;

    public ConfigLoader() {
        this.loadConfig();
    }

    public final void applyJson(final JSONObject jsonObject) {
        this.value = this.parse(jsonObject);
    }

    public final String readAsset(final String s, final Context context) {
        final StringBuilder sb = new StringBuilder();
        final AssetManager assets = context.getAssets();
        try (final InputStream open = assets.open(s);
             final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined with no separator, which leaves JSON text intact; on an
                // IOException the text read so far, possibly empty, is returned.
                sb.append(line);
            }
        }
        catch (final IOException ex) {
            ex.printStackTrace();
        }
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, Strings.decode(""));
        return string;
    }

    public final String readStream(final InputStream inputStream) throws IOException {
        final StringBuilder sb = new StringBuilder();
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        // Reads only while the reader reports input ready, and leaves the stream open for
        // loadConfig to close.
        while (bufferedReader.ready()) {
            sb.append(bufferedReader.readLine());
        }
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, Strings.decode(""));
        return string;
    }

    // Reads the config through AssetReader first, then from the app's assets if nothing was loaded.
    public final void loadConfig() {
        try {
            final Context context = CameraApp.Companion.getContext();
            final InputStream inputStream = AssetReader.INSTANCE.open(this.getAssetName());
            if (inputStream != null) {
                try {
                    final String string = this.readStream(inputStream);
                    // An empty text is skipped, so value stays null and the asset read below runs.
                    if (string.length() > 0) {
                        this.applyJson(new JSONObject(string));
                    }
                }
                catch (final Exception ex) {
                    // the asset below is tried instead
                }
                catch (final Throwable t) {
                    // Throwables that are not Exceptions still close the stream before they
                    // propagate.
                    inputStream.close();
                    throw t;
                }
                inputStream.close();
            }
            try {
                // Also reached when AssetReader returned null or its text failed to parse, since
                // both leave value null.
                if (this.value == null) {
                    final String string = this.readAsset(this.getAssetName(), context);
                    if (string.length() > 0) {
                        this.applyJson(new JSONObject(string));
                    }
                }
            }
            catch (final Exception ex) {
                // a missing or malformed asset leaves the value unset
            }
        }
        catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    public abstract String getAssetName();

    public final T getValue() {
        return this.value;
    }

    public abstract T parse(final JSONObject json);

    public final void setValue(final T value) {
        this.value = value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased, so this cast never fails and the throwable propagates unchanged, checked or
        // not; the RuntimeException return type only lets callers write throw rethrow(t) so the
        // path ends.
        throw (T) thrown;
    }
}
