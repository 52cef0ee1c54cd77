/*
 * Runs the app inside a JUnit test so Robolectric supplies an Android environment. It then loops:
 * read a command from standard input, act on a view found by its id name, let time pass until the
 * screen stops changing, and print the screen as text. main passes its arguments through a system
 * property because JUnitCore creates the test instance itself. The App field holds the activity
 * stack. toasts and started record how much of the toast count and of the started-intent list has
 * already been printed, so each is reported once.
 */
package com.branevel.sbzj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branevel.sbzj.login.WelActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import lib.demo.spinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app under Robolectric, prints what the screen shows and takes a
 * person's commands from standard input. Arguments: [Activity [key=value ...]], WelActivity when
 * none is named.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    /**
     * Printed once at start, and used as the error message for an unknown command word.
     */
    private static final String HELP = "commands: tap <id> [n] | type <id> <text> | back | pull <id> | scroll <id> | start <Activity> [key=value ...]";

    public static void main(String[] args) {
        // The arguments are joined with newlines so that run can split them back into the same
        // words; an argument that itself contains a newline would come back as two words.
        System.setProperty("host.args", String.join("\n", args));
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 0 only when run finished without throwing; each failure's trace has been printed
        // to standard error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final App app = new App();
    /**
     * Toast count seen at the last print; a higher count means a new toast has been shown since
     * then.
     */
    private int toasts;
    /**
     * Index into app.started of the first intent that print has not yet examined.
     */
    private int started;

    @Test
    public void run() throws Exception {
        String args = System.getProperty("host.args", "");
        // With no arguments the app opens on WelActivity; otherwise the first line names an
        // activity and the remaining lines are its key=value extras.
        if (args.isEmpty()) {
            app.start(WelActivity.class);
        } else {
            start(args.split("\n"));
        }
        waitQuietly();
        print();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Runs until standard input closes. A RuntimeException from a command is printed as "!
        // message" and the loop continues, so a wrong id or a missing word does not end the
        // session.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // The line is split into at most three words so the text given to type keeps its
                // inner spaces; for example "type name Ann Lee" gives {type, name, Ann Lee}.
                command(line.split("\\s+", 3), line);
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            waitQuietly();
            print();
        }
    }

    private void command(String[] words, String line) {
        switch (words[0]) {
            case "tap":
                View view = find(words[1]);
                // "tap id n" clicks item n of a list-like view; without n the view's own click is
                // performed.
                if (words.length > 2) {
                    tapItem(view, Integer.parseInt(words[2].trim()));
                } else {
                    view.performClick();
                }
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                // A showing dialog takes the back press before the activity does; with neither a
                // dialog nor an activity, back does nothing.
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (app.top() != null) {
                    app.top().onBackPressed();
                }
                break;
            case "pull":
                App.pull(find(words[1]));
                break;
            case "scroll":
                scroll(find(words[1]));
                break;
            case "start":
                // Uses the whole line after the five letters of "start" rather than words, because
                // words holds at most three items and a start command may carry many extras.
                start(line.substring(5).trim().split("\\s+"));
                break;
            default:
                throw new IllegalArgumentException(HELP);
        }
        // Settling here opens or closes any activities the command started or finished before
        // waitQuietly begins watching the screen.
        app.settle();
    }

    /**
     * Matches the name against the activities declared for the app's own package, either as the
     * full class name or as the part after a dot; the first match wins. Each following word
     * becomes a string extra, and a word without "=" gives its key an empty value. For example,
     * "CropActivity id=7" starts CropActivity with extra id="7".
     */
    private void start(String[] words) throws IllegalArgumentException {
        String name = words[0];
        try {
            for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    Intent intent = new Intent().setClassName(info.packageName, info.name);
                    for (int i = 1; i < words.length; i++) {
                        String[] pair = words[i].split("=", 2);
                        intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
                    }
                    app.start(intent);
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    private Dialog dialog() {
        // Only the most recently recorded dialog is considered, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private ListPopupWindow popup() {
        // The latest list popup, such as the drop-down a MaterialSpinner opens, counts only while
        // it is showing.
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The view with that id name, in a showing dialog first, then on the top screen. */
    private View find(String name) {
        Activity top = app.top();
        if (top == null) {
            throw new IllegalStateException("no screen: start <Activity>");
        }
        // Looks the name up as an app id first, then as a framework id. A result of 0 means
        // neither defines it, and it is also rejected after the search, so a view whose id happens
        // to be 0 is never returned.
        int id = top.getResources().getIdentifier(name, "id", top.getPackageName());
        if (id == 0) {
            id = top.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = dialog();
        // A showing dialog is searched before the activity's window, so an id present in both
        // resolves to the dialog's view.
        View view = dialog == null ? null : shown(dialog.getWindow().getDecorView(), id);
        if (view == null) {
            view = shown(top.getWindow().getDecorView(), id);
        }
        if (view == null || id == 0) {
            throw new IllegalArgumentException("no view " + name);
        }
        return view;
    }

    /** The visible view with that id, passing over the pages of a pager that are not shown. */
    private static View shown(View view, int id) {
        // A view that is not VISIBLE hides its whole subtree, so the search does not descend into
        // it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Depth-first search in child order; the first visible match is returned.
                View found = offscreenPage(view, child) ? null : shown(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean offscreenPage(View parent, View child) {
        // Only the pager child whose left edge equals the pager's horizontal scroll is the page in
        // view. For example, with pages 1080 px wide and scrollX 1080, only the child at left 1080
        // is searched.
        return parent instanceof ViewPager && child.getLeft() != parent.getScrollX();
    }

    private void tapItem(View view, int n) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // The item click is sent without a row view, passing position n and the adapter's id
            // for that position.
            list.performItemClick(null, n, list.getItemIdAtPosition(n));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Scrolling to n and laying out again gives row n a bound holder that can then be
            // clicked.
            list.scrollToPosition(n);
            relayout(list);
            list.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(n).select();
        } else if (view instanceof MaterialSpinner) {
            // The click opens the spinner's drop-down, and settle lets it appear; item n of the
            // latest showing popup is then picked.
            view.performClick();
            app.settle();
            popup().performItemClick(n);
        } else {
            throw new IllegalArgumentException("not a list");
        }
    }

    private static void relayout(View view) {
        // Measures at exactly the current width and height and lays out within the current bounds,
        // so the list keeps its size and only its rows are rebuilt.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private void scroll(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Moves to the last item, whose position is the item count minus one.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            relayout(list);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).setSelection(((AbsListView) view).getCount() - 1);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
        } else {
            throw new IllegalArgumentException("not scrollable");
        }
    }

    /** Lets time run until the screen has stayed the same for a while, 6 s at most. */
    private void waitQuietly() {
        // The screen text is compared after each 50 ms step. Any change restarts the 1.5 s quiet
        // period, and the wait ends after 6 s regardless. For example, a reply that redraws the
        // list at 800 ms makes the wait end near 2.3 s.
        String last = screen();
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 6000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            app.pass(50);
            if (app.top() != null) {
                // Frames are not drawn here, so computeScroll is called on every view after each
                // step; this lets scrollers, such as a pager's, move on.
                frame(app.top().getWindow().getDecorView());
            }
            String now = screen();
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
        }
    }

    /** What a drawn frame does for scrolling views: pagers settle on the page they were moved to. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Lists the top activity's content, then a showing dialog, then the drop-down items.
     * waitQuietly compares these strings, so any difference in them counts as a screen change.
     */
    private String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = app.top();
        if (top == null) {
            out.append("== (the app has closed; start <Activity> opens a screen)\n");
        } else {
            out.append("== ").append(top.getClass().getSimpleName()).append('\n');
            describe(top.findViewById(android.R.id.content), out, "  ");
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        ListPopupWindow popup = popup();
        if (popup != null) {
            out.append("drop-down (tap <spinner> n):\n");
            for (int i = 0; i < popup.getListView().getCount(); i++) {
                out.append("  ").append(i).append(": ").append(popup.getListView().getItemAtPosition(i)).append('\n');
            }
        }
        return out.toString();
    }

    private void print() {
        StringBuilder out = new StringBuilder(screen());
        // Only intents added since the last print are examined. Those without a component have no
        // activity of the app behind them, so their action and data are printed instead of a
        // screen.
        for (; started < app.started.size(); started++) {
            Intent intent = app.started.get(started);
            if (intent.getComponent() == null) {
                out.append("system opens: ").append(intent.getAction()).append(' ').append(intent.getDataString()).append('\n');
            }
        }
        // Only the text of the latest toast is printed, even when several were shown since the
        // last print.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
        System.out.flush();
    }

    /** One line for each visible text, hint, list and clickable view, with its id name. */
    private static void describe(View view, StringBuilder out, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that have no resource entry; such views are
            // listed without a name.
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = "";
            }
        }
        StringBuilder line = new StringBuilder(name);
        // List-like views are always printed, even when they have no name or text.
        boolean list = view instanceof AdapterView || view instanceof RecyclerView || view instanceof TabLayout;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof EditText) {
            line.append(" [type]");
        } else if (view.isClickable() && view.hasOnClickListeners()) {
            line.append(" [tap]");
        }
        if (list) {
            line.append(" [tap n]");
        }
        // A view is printed only when something was added after its name, or when it is a list. A
        // bare layout with an id is left out, but its children are still visited.
        if (line.length() > name.length() || list) {
            out.append(indent).append(line.toString().trim()).append('\n');
        }
        // Tabs are printed one per line, with "*" marking the selected tab; their inner views are
        // not described.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                out.append(indent).append(tabs.getSelectedTabPosition() == i ? "  * " : "    ").append(tabs.getTabAt(i).getText()).append('\n');
            }
            return;
        }
        if (view instanceof ViewGroup) {
            // Children of a list are indented two spaces more than the list itself.
            String inner = list ? indent + "  " : indent;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!offscreenPage(view, ((ViewGroup) view).getChildAt(i))) {
                    describe(((ViewGroup) view).getChildAt(i), out, inner);
                }
            }
        }
    }
}
