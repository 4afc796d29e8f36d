/*
 * Shows a navigation list and routes each tapped entry, by its numeric id, to another screen, an
 * external link or an about dialog. onCreate calls setupRecyclerView, which feeds the rows from
 * buildMenuItems into MenuAdapter and passes the adapter's click callback on to
 * onMenuItemSelected. The ids set in buildMenuItems are the keys that the switch in
 * onMenuItemSelected matches, so the two must be changed together. Some entries finish this
 * activity after launching their target, while others leave it on the back stack.
 */
package com.telveria.components.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telveria.components.R;
import com.telveria.components.activity.form.FormSignUp;
import com.telveria.components.activity.menu.MenuDrawerMail;
import com.telveria.components.activity.menu.MenuDrawerNoIcon;
import com.telveria.components.activity.menu.MenuDrawerSimpleDark;
import com.telveria.components.activity.menu.MenuOverflowList;
import com.telveria.components.activity.sliderimage.SliderImageHeaderAuto;
import com.telveria.components.adapter.MenuAdapter;
import com.telveria.components.model.MenuItemType;
import com.telveria.components.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding the menu; its only state is the adapter and the list view, both set up once
 * during onCreate.
 */
public class MainMenu extends AppCompatActivity {

    private MenuAdapter menuAdapter;
    private RecyclerView recyclerView;

    /**
     * The layout must be set before setupRecyclerView runs, because that method looks up
     * main_recycler inside it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setupRecyclerView();

        // Colors the system bar with grey_1000 through the shared helper, once the content view is
        // in place.
        ImageLoader.setSystemBarColor(this, R.color.grey_1000);
    }

    @Override
    public void onBackPressed() {
        // Back plays the slide animation pair and closes the menu, the same path the Home entry
        // (id 100) takes.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        finish();
    }

    /**
     * Clicks reach this activity as a menu id rather than a list position, so reordering rows does
     * not change which action runs.
     */
    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.main_recycler);

        menuAdapter = new MenuAdapter(this, buildMenuItems(), new MenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v, int menuItemId) {
                onMenuItemSelected(menuItemId);
            }
        });

        // Position 0 holds the leading divider, so position 1 is the Home row.
        menuAdapter.setSelectedPosition(1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not hand its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Matches a menu id to its action. An id with no case, such as header id 200 or 700, falls
     * through and does nothing.
     */
    private void onMenuItemSelected(int menuItemId) {
        Intent intent;

        switch (menuItemId) {
            case 90:
                // About opens a dialog over the menu instead of starting a new screen.
                showDialogAbout();
                break;

            case 100:
                // Home only closes the menu, using the same slide animation as back.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                finish();
                break;

            case 101:
                // The menu is finished after launching, so pressing back from the mail-style
                // drawer does not return here.
                intent = new Intent(MainMenu.this, MenuDrawerMail.class);
                startActivity(intent);
                finish();
                break;

            case 201:
                intent = new Intent(MainMenu.this, SliderImageHeaderAuto.class);
                startActivity(intent);
                break;

            case 203:
                intent = new Intent(MainMenu.this, MenuDrawerNoIcon.class);
                startActivity(intent);
                finish();
                break;


            case 303:
                // The intent is pinned to the YouTube app's package first. If that app is missing,
                // startActivity throws ActivityNotFoundException, and the same link is opened with
                // no package so any viewer can handle it.
                Uri myUri1 = Uri.parse("https://www.youtube.com/user/examplechannel");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, myUri1);
                intent1.setPackage("com.google.android.youtube");
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException ex) {
                    Intent intent2=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplechannel"));
                    startActivity(intent2);
                }
                break;


            case 401:
                intent = new Intent(MainMenu.this, MenuDrawerSimpleDark.class);
                // Two string extras, keyed g1 and g2, are passed on to the drawer screen; entry
                // 702 opens the same screen without them.
                intent.putExtra("g1", "3");
                intent.putExtra("g2", "Infographics");
                startActivity(intent);
                break;

            case 501:
                intent = new Intent(MainMenu.this, FormSignUp.class);
                startActivity(intent);
                break;

            case 601:
                intent = new Intent(MainMenu.this, MenuOverflowList.class);
                startActivity(intent);
                break;

            case 701:
                intent = new Intent(MainMenu.this, SingleVideo.class);
                startActivity(intent);
                break;

            case 702:
                intent = new Intent(MainMenu.this, MenuDrawerSimpleDark.class);
                startActivity(intent);
                break;

            case 801:
                // Same app-first fallback as entry 303, here pinned to the Facebook app's package.
                Uri myUri = Uri.parse("https://www.facebook.com/examplepage/");
                Intent intent2 = new Intent(Intent.ACTION_VIEW, myUri);
                intent2.setPackage("com.facebook.katana");
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException ex) {
                    Intent intent3=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
                    startActivity(intent3);
                }
                break;

            case 802:
                // No package is set, so the system picks any handler for the link, and no fallback
                // is needed.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/examplehandle"));
                startActivity(intent);
                break;

            case 803:
                // Repeats the entry 303 logic with the same link.
                Uri myUri2 = Uri.parse("https://www.youtube.com/user/examplechannel");
                Intent intent4 = new Intent(Intent.ACTION_VIEW, myUri2);
                intent4.setPackage("com.google.android.youtube");
                try {
                    startActivity(intent4);
                } catch (ActivityNotFoundException ex) {
                    Intent intent5=new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplechannel"));
                    startActivity(intent5);
                }
                break;
        }

    }

    /**
     * Builds the rows in display order. Each row takes an id, a label, an icon resource and a row
     * type, and -1 stands for no id or no icon.
     */
    private List<MenuAdapter.MenuItem2> buildMenuItems() {
        List<MenuAdapter.MenuItem2> items = new ArrayList<>();

        // The unlabelled leading divider sits at position 0, which is why setupRecyclerView
        // selects position 1.
        items.add(new MenuAdapter.MenuItem2(-1, null, -1, MenuItemType.DIVIDER));

        items.add(new MenuAdapter.MenuItem2(100, "Home", R.drawable.ic_home, MenuItemType.NORMAL));
        items.add(new MenuAdapter.MenuItem2(101, "Press and Media", R.drawable.news, MenuItemType.NORMAL));

        // A header's sub-headers follow it directly and share its hundreds digit: header 200 is
        // followed by 201 to 203.
        items.add(new MenuAdapter.MenuItem2(200, "Know The Man", R.drawable.sp, MenuItemType.HEADER));
        items.add(new MenuAdapter.MenuItem2(201, "Biography", -1, MenuItemType.SUB_HEADER));
        items.add(new MenuAdapter.MenuItem2(202, "Speeches", -1, MenuItemType.SUB_HEADER));
        items.add(new MenuAdapter.MenuItem2(203, "Interviews", -1, MenuItemType.SUB_HEADER));

        items.add(new MenuAdapter.MenuItem2(303, "Party TV", R.drawable.congresssymbol, MenuItemType.NORMAL));

        items.add(new MenuAdapter.MenuItem2(401, "Infographics", R.drawable.gallery, MenuItemType.NORMAL));

        items.add(new MenuAdapter.MenuItem2(501, "Connect With Jordan Reyes", R.drawable.sp, MenuItemType.NORMAL));

        items.add(new MenuAdapter.MenuItem2(601, "Twitter Feed", R.drawable.social, MenuItemType.NORMAL));
        items.add(new MenuAdapter.MenuItem2(602, "Social Media Corner", R.drawable.social, MenuItemType.NORMAL));

        items.add(new MenuAdapter.MenuItem2(700, "Gallery", R.drawable.imagegallery, MenuItemType.HEADER));
        items.add(new MenuAdapter.MenuItem2(701, "Video", -1, MenuItemType.SUB_HEADER));
        items.add(new MenuAdapter.MenuItem2(702, "Image", -1, MenuItemType.SUB_HEADER));

        // Unlike the first divider, this one carries a label that introduces the social entries
        // below it.
        items.add(new MenuAdapter.MenuItem2(-1, "Connect Social", -1, MenuItemType.DIVIDER));
        items.add(new MenuAdapter.MenuItem2(801, "Facebook", R.drawable.facebook, MenuItemType.NORMAL));
        items.add(new MenuAdapter.MenuItem2(802, "Twitter", R.drawable.twitter, MenuItemType.NORMAL));
        items.add(new MenuAdapter.MenuItem2(803, "YouTube", R.drawable.youtube, MenuItemType.NORMAL));
        // Id 90 is matched by the case that shows the about dialog.
        items.add(new MenuAdapter.MenuItem2(90, "About", -1, MenuItemType.NORMAL));

        return items;
    }

    /**
     * Builds a cancelable dialog with no title from dialog_about, with a close button and a link
     * button.
     */
    private void showDialogAbout() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_about);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes so that only width and height change; the copy is
        // applied after show() below.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        AppCompatButton bt_close = (AppCompatButton) dialog.findViewById(R.id.bt_close);
        AppCompatButton bt_getcode = (AppCompatButton) dialog.findViewById(R.id.bt_getcode);
        // The link button opens a web page in any viewer for the link and leaves the dialog open.
        bt_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://codecanyon.net/user/example_author/portfolio"));
                startActivity(i);
            }
        });

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The wrap-content size is set on the window only after the dialog has been shown.
        dialog.getWindow().setAttributes(lp);
    }

}
