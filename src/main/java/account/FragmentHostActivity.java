package account;

import UM.UHUMX.XVVMM.NUII1_2;
import UM.UHUMX.XVVMM.WWMVXVI_2;

import WWMVXVI.WW.XVVMM.N1_2;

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
            NUII1_2.HIHMNW(context, Strings.resolve(""));
            Intent intent = new Intent(context, FragmentHostActivity.class);
            intent.putExtra(Strings.resolve(""), tab);
            context.startActivity(intent);
        }

        public Companion(WWMVXVI_2 marker) {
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
        return 2131492915;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N1_2 transaction = HMVNUII().X1();
        AccountFragment.Companion tmpCompanion = AccountFragment.companion;
        String tmpStr = getString(2131820995);
        NUII1_2.HMWH(tmpStr, Strings.resolve(""));
        transaction.WW(
                R.id.account_fragment_container,
                tmpCompanion.newInstance(true, tmpStr, getIntent().getStringExtra(Strings.resolve("")))
        );
        transaction.VV();
    }

}
