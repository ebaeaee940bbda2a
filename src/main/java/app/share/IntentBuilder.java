/*
 * Builds share intents and launches them. shareTo makes an empty Intent and may pin it to a
 * ShareTarget's component and package. It then picks one populate method by target identity, the
 * textOnly flag or whether a link Uri is given, and starts the activity directly or through a
 * chooser. Each populate method sets action, MIME type and extras on the passed intent and returns
 * that same instance. File paths become Uris through getFileUri or SDK-level rules, and paths
 * whose files do not exist are skipped.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import app.ui.input.ToastUtils;
import app.device.VersionChecks;
import app.device.StorageUtils;
import app.util.Strings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.girlandroid.loveercts.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class IntentBuilder {
    /**
     * Shared singleton created in the static initializer; attachImages reaches getFileUri through
     * it.
     */
    public static final IntentBuilder INSTANCE;

    static {
        Strings.resolve("");
        INSTANCE = new IntentBuilder();
    }

    /**
     * Fills the intent from the file list when it has entries, otherwise from the text. One path
     * gets a single-Uri extra and two or more get a Uri list. When the target package is found
     * inside a resolved candidate string and text is non-empty, the app name and text are added
     * and the method returns early; otherwise non-empty text is added as two extras.
     */
    public final Intent populateIntent(Context context, String targetPackage, String text, List<String> list, Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, Strings.resolve(""));
        String uriExtraKey = Strings.resolve("");
        String multipleAction = Strings.resolve("");
        String textType = Strings.resolve("");
        String uriListExtraKey = Strings.resolve("");
        String textAction = Strings.resolve("");
        String multipleType = Strings.resolve("");
        // With exactly one path, the read grant is added only when the file exists, but the type
        // is set even if it is missing.
        if (list != null && list.size() == 1) {
            intent.setAction(Strings.resolve(""));
            File file = new File(list.get(0));
            if (file.exists()) {
                Uri fileUri = getFileUri(context, file);
                intent.putExtra(uriExtraKey, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType(Strings.resolve(""));
        } else if (list != null && list.size() > 1) {
            intent.setAction(multipleAction);
            ArrayList<Uri> uris = new ArrayList<>();
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                File file = new File(iterator.next());
                if (file.exists()) {
                    uris.add(getFileUri(context, file));
                }
            }
            intent.putParcelableArrayListExtra(uriListExtraKey, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(multipleType);
        } else if (text != null) {
            intent.setAction(textAction);
            intent.putExtra(Strings.resolve(""), text);
            intent.putExtra(Strings.resolve(""), text);
            intent.setType(textType);
        }
        if (!TextUtils.isEmpty(targetPackage)) {
            String candidate = Strings.resolve("");
            Intrinsics.checkNotNull(targetPackage);
            // The match is a case-sensitive substring test of the target package inside the
            // candidate, so a package that is only a fragment of the candidate also matches; it
            // returns before the generic text extras below.
            if (StringsKt.contains(candidate, targetPackage, false) && !TextUtils.isEmpty(text)) {
                intent.putExtra(Strings.resolve(""), appName);
                intent.putExtra(Strings.resolve(""), text);
                return intent;
            }
        }
        // This runs for file shares too, so a file intent can also carry the text.
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Strings.resolve(""), text);
            intent.putExtra(Strings.resolve(""), text);
        }
        return intent;
    }

    /**
     * Builds a multi-image intent and picks each file's Uri by Build.VERSION.SDK_INT rather than
     * the flags getFileUri uses. Level 25 and above use getFileUri, 24 inserts the image into
     * MediaStore and uses the returned Uri, and lower levels use a file Uri.
     */
    public final Intent populateMultipleImages(Context context, String text, List<String> list, Intent intent) {
        Uri fileUri;
        intent.setAction(Strings.resolve(""));
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                File file = new File(iterator.next());
                if (file.exists()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 25) {
                        fileUri = getFileUri(context, file);
                        arrayList.add(fileUri);
                    } else if (sdkInt == 24) {
                        try {
                            // The insert adds a new media store entry for each shared file; any
                            // exception here skips just that file.
                            Uri parsed = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                            Intrinsics.checkNotNullExpressionValue(parsed, Strings.resolve(""));
                            fileUri = parsed;
                            arrayList.add(fileUri);
                        } catch (Exception ignored) {
                        }
                    } else {
                        fileUri = Uri.fromFile(file);
                        arrayList.add(fileUri);
                    }
                }
            }
        }
        // The list extra is omitted when no file yielded a Uri, but the flags and type are still
        // set.
        if (arrayList.size() > 0) {
            intent.putParcelableArrayListExtra(Strings.resolve(""), arrayList);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK allows starting the intent from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType(Strings.resolve(""));
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Strings.resolve(""), text);
            intent.putExtra(Strings.resolve(""), text);
        }
        return intent;
    }

    /**
     * Writes the same text under four resolved keys; files and the link Uri play no part.
     */
    public final Intent populateText(String text, Intent intent) {
        intent.setAction(Strings.resolve(""));
        String mimeType = Strings.resolve("");
        intent.setType(mimeType);
        intent.putExtra(Strings.resolve(""), text);
        intent.putExtra(Strings.resolve(""), text);
        intent.putExtra(Strings.resolve(""), text);
        intent.putExtra(Strings.resolve(""), text);
        return intent;
    }

    /**
     * Shares the text followed by the link Uri. For a target whose package appears in the
     * candidate string, it also attaches a single existing file and adds the app name. Any other
     * pinned target, or none, gets a type and one combined-text extra. Every path ends by writing
     * the combined text under two more keys.
     */
    public final Intent populateWithUri(Context context, String targetPackage, String text, Uri uri, List<String> list, Intent intent) {
        String appName = context.getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, Strings.resolve(""));
        intent.setAction(Strings.resolve(""));
        String streamAction = Strings.resolve("");
        String textType = Strings.resolve("");
        String shareType = Strings.resolve("");
        String shareLinkKey = Strings.resolve("");
        String shareTextKey = Strings.resolve("");
        // Without this, stringPlus would prefix the combined value with the literal text null.
        if (text == null) {
            text = "";
        }
        if (!TextUtils.isEmpty(targetPackage)) {
            String candidate = Strings.resolve("");
            Intrinsics.checkNotNull(targetPackage);
            if (StringsKt.contains(candidate, targetPackage, false)) {
                // Only the one-file case attaches anything; a list of several paths is ignored
                // here.
                if (list != null && list.size() == 1) {
                    intent.setAction(streamAction);
                    File file = new File(list.get(0));
                    if (file.exists()) {
                        Uri fileUri = getFileUri(context, file);
                        intent.putExtra(Strings.resolve(""), fileUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                intent.setType(shareType);
                intent.putExtra(Strings.resolve(""), appName);
                // Example: text "Look: " and a Uri whose string form is x give the extra "Look:
                // x".
                intent.putExtra(Strings.resolve(""), Intrinsics.stringPlus(text, uri));
            } else {
                intent.setType(shareType);
                intent.putExtra(Strings.resolve(""), Intrinsics.stringPlus(text, uri));
            }
        } else {
            intent.setType(textType);
            intent.putExtra(Strings.resolve(""), Intrinsics.stringPlus(text, uri));
        }
        intent.putExtra(shareTextKey, Intrinsics.stringPlus(text, uri));
        intent.putExtra(shareLinkKey, Intrinsics.stringPlus(text, uri));
        return intent;
    }

    /**
     * Default-argument bridge: bits 4, 8, 16 and 32 of mask reset text, uri, list and textOnly to
     * null, null, null and false, and marker is not read. For example mask 40 (8 + 32) keeps text
     * and list but passes a null uri and textOnly false.
     */
    public static boolean shareToWithDefaults$default(IntentBuilder intentBuilder, Context context, ShareTarget shareTarget, String text, Uri uri, List list, boolean textOnly, int mask, Object marker) {
        return intentBuilder.shareTo(context, shareTarget, (mask & 4) != 0 ? null : text, (mask & 8) != 0 ? null : uri, (mask & 16) != 0 ? null : list, (mask & 32) != 0 ? false : textOnly);
    }

    // Attaches only the first existing file from the list.
    public final Intent attachImages(Context context, String text, List<String> list, Intent intent) {
        // Conversion follows the same SDK-level rules as populateMultipleImages.
        intent.setAction(Strings.resolve(""));
        Uri imageUri = null;
        if (list != null) {
            Iterator<String> iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    File file = new File(iterator.next());
                    if (file.exists()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 25) {
                            imageUri = INSTANCE.getFileUri(context, file);
                        } else if (sdkInt == 24) {
                            try {
                                imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                            } catch (Exception ignored) {
                            }
                        } else {
                            imageUri = Uri.fromFile(file);
                        }
                        // The loop stops at the first existing file even when its SDK 24 insert
                        // threw, which leaves imageUri null.
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The Uri extra is written even when imageUri is null, as for a null list or one with no
        // existing files.
        intent.putExtra(Strings.resolve(""), imageUri);
        // NO_HISTORY keeps the launched activity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setType(Strings.resolve(""));
        intent.putExtra(Strings.resolve(""), text);
        return intent;
    }

    /**
     * Checks version flags in order. The release-30 flag wins and yields a FileProvider content
     * Uri whose authority is the package name plus a resolved suffix. Otherwise the Nougat flag
     * uses StorageUtils' media lookup, and otherwise a plain file Uri is returned. getUriForFile
     * throws for a file outside the provider's configured paths, and shareTo's outer catch turns
     * that into false.
     */
    public final Uri getFileUri(Context context, File imageFile) {
        if (VersionChecks.isRelease30) {
            Uri providerUri = FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), Strings.resolve("")), imageFile);
            Intrinsics.checkNotNullExpressionValue(providerUri, Strings.resolve(""));
            return providerUri;
        } else if (VersionChecks.isNougat) {
            Uri mediaUriForFile = StorageUtils.getMediaUriForFile(context, imageFile);
            Intrinsics.checkNotNullExpressionValue(mediaUriForFile, Strings.resolve(""));
            return mediaUriForFile;
        } else {
            Uri fromFile = Uri.fromFile(imageFile);
            Intrinsics.checkNotNullExpressionValue(fromFile, Strings.resolve(""));
            return fromFile;
        }
    }

    /**
     * Returns true once a launch was attempted and false if building or launching threw outside
     * the inner handler. A pinned target's launch failure shows a toast and still returns true.
     * With no target, a chooser titled share_via is started, and its failures fall through to
     * false.
     */
    public final boolean shareTo(Context context, ShareTarget shareTarget, String text, Uri uri, List<String> list, boolean textOnly) {
        Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        try {
            Intent intent = new Intent();
            String packageName = null;
            if (shareTarget != null) {
                String targetPackage = shareTarget.getPackageName();
                Intrinsics.checkNotNull(targetPackage);
                String className = shareTarget.getClassName();
                Intrinsics.checkNotNull(className);
                // A null package or class name fails its checkNotNull and ends in the outer catch,
                // returning false.
                intent.setComponent(new ComponentName(targetPackage, className));
                packageName = shareTarget.getPackageName();
                // The populate method chosen below may overwrite this action.
                intent.setAction(Strings.resolve(""));
                intent.setPackage(packageName);
            }
            // Branch order matters: this target check comes before textOnly, while the second
            // target check below applies only when textOnly is false.
            if (shareTarget != null && Intrinsics.areEqual(Strings.resolve(""), shareTarget.getPackageName()) && Intrinsics.areEqual(Strings.resolve(""), shareTarget.getClassName())) {
                attachImages(context, text, list, intent);
            } else if (textOnly) {
                populateText(text, intent);
            } else if (shareTarget != null && Intrinsics.areEqual(Strings.resolve(""), shareTarget.getPackageName()) && Intrinsics.areEqual(Strings.resolve(""), shareTarget.getClassName())) {
                populateMultipleImages(context, text, list, intent);
            } else if (uri != null) {
                // packageName stays null without a target, which sends both populate methods down
                // their untargeted paths.
                populateWithUri(context, packageName, text, uri, list, intent);
            } else {
                populateIntent(context, packageName, text, list, intent);
            }
            if (shareTarget != null) {
                try {
                    context.startActivity(intent);
                } catch (Exception ignored) {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String messageFormat = context.getString(R.string.write_permission_problem);
                    Intrinsics.checkNotNullExpressionValue(messageFormat, Strings.resolve(""));
                    // The write_permission_problem format receives the target's label as its only
                    // argument.
                    String message = String.format(messageFormat, Arrays.copyOf(new Object[]{shareTarget.getLabel()}, 1));
                    Intrinsics.checkNotNullExpressionValue(message, Strings.resolve(""));
                    ToastUtils.showOnUiThread(context, message);
                }
            } else {
                String chooserTitle = context.getResources().getString(R.string.share_via);
                context.startActivity(Intent.createChooser(intent, chooserTitle));
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
