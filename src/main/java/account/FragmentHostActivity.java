/*
 * Hosts an AccountFragment in account_fragment_container. Companion.startActivity opens the screen
 * with a tab string as an extra. onCreate builds the fragment from true, the account_title string
 * and a string extra of the launching intent.
 */
package account;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseToolbarActivity;
import app.util.Strings;
import app.ui.account.AccountFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class FragmentHostActivity extends BaseToolbarActivity {

    public static final class Companion {

        public Companion() {}

        public final void startActivity(Context context, String tab) {
            // Throws on a null context before any intent is built.
            Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
            Intent intent = new Intent(context, FragmentHostActivity.class);
            intent.putExtra(Strings.resolve(""), tab);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final Companion Companion;

    static {
        Strings.resolve("");
        Companion = new Companion(null);
    }

    public FragmentHostActivity() {
        new LinkedHashMap<>();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_fragment_host;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so each creation puts a newly built fragment into the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String title = getString(R.string.account_title);
        Intrinsics.checkNotNullExpressionValue(title, Strings.resolve(""));
        // getStringExtra returns null when the extra is absent, so the fragment can receive a null
        // value.
        transaction.replace(
                R.id.account_fragment_container,
                AccountFragment.Companion.newInstance(true, title, getIntent().getStringExtra(Strings.resolve("")))
        );
        transaction.commit();
    }

}
