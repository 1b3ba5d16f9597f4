package app.vpn.client.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marcoscg.easyabout.widgets.CircularImageView;
import com.pink.vpn.free.proxy.unblock.websites.R;

/** The app's icon, name and version. */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        CircularImageView icon = new CircularImageView(context);
        icon.setImageResource(R.mipmap.ic_launcher);
        layout.addView(icon, 192, 192);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        name.setTextSize(22);
        layout.addView(name);
        TextView version = new TextView(context);
        try {
            version.setText("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
        layout.addView(version);
        return layout;
    }
}
