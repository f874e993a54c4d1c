/*
 * Inflates the help page, binds it with ButterKnife and releases that binding in onDestroyView.
 * onViewClicked dispatches on the clicked view's id. The help and disclaimer rows toggle their
 * content between visible and gone. The report row opens a mail composer, addressed from a string
 * resource, with the app name as the subject. The privacy row opens the policy URL in a viewer.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garmetec.IndiaAtlas.BaseFragment;
import com.garmetec.IndiaAtlas.R;

/**
 * Help and disclaimer texts that open and close on a tap, plus rows to report a problem by mail
 * and to read the privacy policy.
 */
public class HelpFragment extends BaseFragment {

    Unbinder unbinder;
    ImageView ivHelpNext;
    RelativeLayout rlHelp;
    LinearLayout helpLayout;
    ImageView ivDesclaimerNext;
    RelativeLayout rlDesclaimer;
    LinearLayout disclaimerLayout;

    public static HelpFragment newInstance() {
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This depends on onCreateView having run, because the unbinder is assigned only there.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_help:
                showOrHide(helpLayout);
                break;
            case R.id.rl_desclaimer:
                showOrHide(disclaimerLayout);
                break;
            case R.id.rl_report:
                // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. startActivity
                // throws ActivityNotFoundException if no app can take it.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.report_email)));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(mail);
                break;
            case R.id.rl_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                break;
        }
    }

    private void showOrHide(View layout) {
        // GONE, rather than INVISIBLE, frees the layout's space, so the rows below close up.
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
