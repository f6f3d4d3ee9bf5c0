/*
 * Shows a small dialog with the account's expiry, taken from an InfoResponseModel. The expiry
 * field is read as seconds since the epoch, turned into milliseconds and formatted in the device's
 * default time zone. A null expiry is shown as a lifetime subscription.
 */
package com.app.zplus.ui.live.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.zplus.R;
import com.app.zplus.data.model.InfoResponseModel;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class Dialog_User_Info extends Dialog {

    @BindView(R.id.info_expires)
    TextView Expires;

    InfoResponseModel infoResponseModel;

    private Context mContext;

    Dialog_User_Info(@NonNull Context context, InfoResponseModel infoResponseModel) {
        super(context);
        mContext = context;
        this.infoResponseModel = infoResponseModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setContentView(R.layout.dialog_user_info);

        ButterKnife.bind(this);

        // Sized to its content after setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        getUserInformation(infoResponseModel);

        Fabric.with(mContext,new Crashlytics());
    }

    private void getUserInformation(InfoResponseModel infoResponseModel) {
        // The expiry must be a numeric string; anything else makes Long.parseLong throw while the
        // dialog is being created.
        if (infoResponseModel.getUserInfo().getExpDate() != null) {
            Expires.setText("Expiration Date : " + getDateCurrentTimeZone(Long.parseLong(infoResponseModel.getUserInfo().getExpDate())));
        } else {
            Expires.setText("Lifetime Subscription");
        }

    }

    // timestamp is in seconds
    private String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // Converts seconds to milliseconds: 86400 seconds becomes 86,400,000 ms, one day after the
        // epoch.
        calendar.setTimeInMillis(timestamp * 1000);
        // The pattern gives year-month-day and a 24-hour hour:minute, using the default locale and
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(calendar.getTime());
    }
}
