/*
 * Shows one of three splash layouts, picked by an integer "type" argument that newInstance stores,
 * and sends taps on its skip text, skip button and login button through one onClick. Either skip
 * control starts MainActivity and finishes the host activity. The login button shows a short
 * toast, finishes the host activity, then passes a "LoginEvent" with a map whose "key" is "Login"
 * to LoginModule.sendEvent.
 */
package com.belladex.hz.rysapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.belladex.hz.rysapp.MainActivity;
import com.belladex.hz.rysapp.R;
import com.belladex.hz.rysapp.rnmodules.LoginModule;

public class SplashFragment extends Fragment implements View.OnClickListener {
    public TextView skipText;
    public Button skipButton;
    public Button loginButton;

    /**
     * Keeping the type in the arguments bundle lets it be read again when Android recreates the
     * fragment.
     */
    public static SplashFragment newInstance(int type) {
        SplashFragment fragment = new SplashFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        Bundle args = getArguments();
        // With no arguments the type falls back to 0, the first layout; a type outside 0–2 matches
        // no case and leaves view null.
        int type = args != null ? args.getInt("type") : 0;
        // The "type" argument selects which splash layout is shown
        switch (type) {
            case 0:
                view = inflater.inflate(R.layout.fragment_splash_type_0, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.fragment_splash_type_1, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_splash_type_2, container, false);
                break;

        }
        if (view != null) {
            skipText = view.findViewById(R.id.skipText);
            loginButton = view.findViewById(R.id.loginButton);
            skipButton = view.findViewById(R.id.skipButton);
        }
        // findViewById returns null for an id the inflated layout lacks, so each button gets a
        // listener only if present.
        if (null != skipButton) {
            skipButton.setOnClickListener(this);
        }
        if (null != loginButton) {
            loginButton.setOnClickListener(this);
        }
        skipText.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Both skip controls share one branch.
        switch (v.getId()) {
            case R.id.skipText:
            case R.id.skipButton:
                openMainActivity();
                break;
            case R.id.loginButton:
                ToastUtils.showShort("登录/注册");
                WritableMap map = new WritableNativeMap();
                map.putString("key","Login");
                getActivity().finish();
                LoginModule.sendEvent("LoginEvent",map);
                break;

            default:
                break;
        }

    }

    public final void openMainActivity() {
        // The host activity serves as the Intent's context; finish is guarded separately in case
        // the fragment is detached.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        if (getActivity() != null) getActivity().finish();
    }
}
