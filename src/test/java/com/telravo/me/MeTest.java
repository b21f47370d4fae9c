package com.telravo.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telravo.AppTest;
import com.telravo.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the personal centre's tests. */
public abstract class MeTest extends AppTest {
    protected static final String AMING = "13800000001";

    /** The personal centre, started as the home tab starts it, with its summary shown. */
    protected static PersonalCenterActivity openCentre(String phone) throws Exception {
        login(phone);
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        until(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    /** Idles the main looper with its clock moving on (refresh animations), until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    /** Taps the view and builds the activity it started, checked by class. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks, then lets butterknife take the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Checks the option in the shown options picker and confirms it. */
    protected static void pick(int index) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().setItemChecked(index, true);
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Types the text into the input dialog the tap opened and saves it. */
    protected static void input(FragmentActivity a, int id, String text) {
        click(a.findViewById(id));
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(String.valueOf(id))).getView();
        ((TextView) dialog.findViewById(R.id.et_input)).setText(text);
        click(dialog.findViewById(R.id.btn_save));
    }

    /** Sets the wheels of the shown time picker (the shown fields, in order) and confirms. */
    protected static void pickTime(int... values) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(d.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps the names in the shown city picker's lists and confirms. */
    protected static void pickCity(String... names) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> lists = views(root, ListView.class);
        for (int i = 0; i < names.length; i++) {
            ListView lv = lists.get(i);
            for (int p = 0; p < lv.getCount(); p++) {
                if (names[i].equals(lv.getItemAtPosition(p).toString())) {
                    lv.performItemClick(null, p, p);
                }
            }
        }
        for (Button b : views(root, Button.class)) {
            if ("确定".equals(b.getText().toString())) {
                click(b);
            }
        }
    }

    /** The views of the class under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    /** The (first) list under root. */
    protected static RecyclerView list(View root) {
        return views(root, RecyclerView.class).get(0);
    }

    protected static BaseQuickAdapter<?, ?> adapter(View root) {
        return (BaseQuickAdapter<?, ?>) list(root).getAdapter();
    }

    /** The view with the id in the list's row (data position). */
    protected static View row(View root, int position, int id) {
        RecyclerView rv = list(root);
        int p = adapter(root).getHeaderLayoutCount() + position;
        rv.scrollToPosition(p);
        until(() -> rv.findViewHolderForAdapterPosition(p) != null);
        return rv.findViewHolderForAdapterPosition(p).itemView.findViewById(id);
    }
}
