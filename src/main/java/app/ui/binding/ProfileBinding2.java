/*
 * Binds a profile layout whose root is a pull-to-refresh SmartRefreshLayout. inflate builds the
 * tree, and bind looks up twenty-six child views by id in a fixed order, casts the root a second
 * time as refreshLayout and passes all twenty-eight objects to the constructor. The first null
 * lookup stops the search and throws a NullPointerException naming that id. rootView and
 * refreshLayout end up as one object, and countText and menuItemThree are second names for
 * statusNum and menuItemThee.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding2 {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout menuItemOne;

    @NonNull
    public final LinearLayout menuItemTwo;

    @NonNull
    public final LinearLayout menuItemThee;

    @NonNull
    public final LinearLayout menuItemFour;

    @NonNull
    public final LinearLayout menuItemFive;

    @NonNull
    public final LinearLayout menuItemSix;

    @NonNull
    public final LinearLayout menuItemSeven;

    @NonNull
    public final LinearLayout menuItemEight;

    @NonNull
    public final LinearLayout menuItemNine;

    @NonNull
    public final LinearLayout menuItemTen;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child, so
     * listeners or refresh state set through either field affect one widget.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView statusNum;

    /**
     * Typed as plain View, so bind only checks that a view with this id exists and has no cast
     * here that could fail.
     */
    @NonNull
    public final View divider;

    // The same views under the names the screen reads.
    public final TextView countText;
    public final LinearLayout menuItemThree;

    /**
     * Parameters follow bind's lookup order, with refreshLayout placed after headerLayout where
     * bind computes it. Many neighbours share a type, so a swapped argument compiles but binds the
     * wrong view.
     */
    public ProfileBinding2(
            @NonNull SmartRefreshLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull ImageView imageView2,
            @NonNull ImageView icon,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull LinearLayout menuItemOne,
            @NonNull LinearLayout menuItemTwo,
            @NonNull LinearLayout menuItemThee,
            @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout menuItemFour,
            @NonNull LinearLayout menuItemFive,
            @NonNull LinearLayout menuItemSix,
            @NonNull LinearLayout menuItemSeven,
            @NonNull LinearLayout menuItemEight,
            @NonNull LinearLayout menuItemNine,
            @NonNull LinearLayout linearLayout5,
            @NonNull LinearLayout menuItemTen,
            @NonNull ConstraintLayout headerLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView textView2,
            @NonNull TextView nameText,
            @NonNull TextView infoText,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView statusText,
            @NonNull TextView statusNum,
            @NonNull View divider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;

        this.menuItemOne = menuItemOne;
        this.menuItemTwo = menuItemTwo;
        this.menuItemThee = menuItemThee;
        this.menuItemFour = menuItemFour;
        this.menuItemFive = menuItemFive;
        this.menuItemSix = menuItemSix;
        this.menuItemSeven = menuItemSeven;
        this.menuItemEight = menuItemEight;
        this.menuItemNine = menuItemNine;
        this.menuItemTen = menuItemTen;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;

        this.nameText = nameText;
        this.infoText = infoText;

        this.statusText = statusText;
        this.statusNum = statusNum;
        this.divider = divider;
        // countText and menuItemThree copy references already stored, so countText == statusNum
        // and menuItemThree == menuItemThee; they are not separate views.
        this.countText = statusNum;
        this.menuItemThree = menuItemThee;
    }

    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams come from a container and nothing is attached, so the
        // caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's LayoutParams; attaching is done by hand
        // because inflate with attach true would return the parent instead of the refresh layout
        // bind needs.
        View root = inflater.inflate(2131493055, parent, false);
        // A true flag with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each step sets id before searching, so after a break id names the view that was missing.
        // For example, if avatar and imageView2 exist but icon does not, the message carries the
        // icon id and none of the later views are searched.
        missingId:
        {
            id = 2131296454;
            // The cast runs before the null test, so a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131296774;
            ImageView imageView2 = (ImageView) rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131296789;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = 2131296796;
            ImageView imageView4 = (ImageView) rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131296800;
            ImageView imageView5 = (ImageView) rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = 2131297003;
            LinearLayout menuItemOne = (LinearLayout) rootView.findViewById(id);
            if (menuItemOne == null) {
                break missingId;
            }

            id = 2131297015;
            LinearLayout menuItemTwo = (LinearLayout) rootView.findViewById(id);
            if (menuItemTwo == null) {
                break missingId;
            }

            id = 2131297016;
            LinearLayout menuItemThee = (LinearLayout) rootView.findViewById(id);
            if (menuItemThee == null) {
                break missingId;
            }

            id = 2131297018;
            LinearLayout linearLayout4 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = 2131297019;
            LinearLayout menuItemFour = (LinearLayout) rootView.findViewById(id);
            if (menuItemFour == null) {
                break missingId;
            }

            id = 2131297030;
            LinearLayout menuItemFive = (LinearLayout) rootView.findViewById(id);
            if (menuItemFive == null) {
                break missingId;
            }

            id = 2131297031;
            LinearLayout menuItemSix = (LinearLayout) rootView.findViewById(id);
            if (menuItemSix == null) {
                break missingId;
            }

            id = 2131297032;
            LinearLayout menuItemSeven = (LinearLayout) rootView.findViewById(id);
            if (menuItemSeven == null) {
                break missingId;
            }

            id = 2131297033;
            LinearLayout menuItemEight = (LinearLayout) rootView.findViewById(id);
            if (menuItemEight == null) {
                break missingId;
            }

            id = 2131297042;
            LinearLayout menuItemNine = (LinearLayout) rootView.findViewById(id);
            if (menuItemNine == null) {
                break missingId;
            }

            id = 2131297064;
            LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = 2131297065;
            LinearLayout menuItemTen = (LinearLayout) rootView.findViewById(id);
            if (menuItemTen == null) {
                break missingId;
            }

            id = 2131297075;
            ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            // No lookup or null check: the root itself serves as the refresh layout. A root of
            // another type throws ClassCastException here, after the first eighteen lookups have
            // already succeeded.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297687;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131297693;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131297764;
            TextView infoText = (TextView) rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131297790;
            TextView textView4 = (TextView) rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131297820;
            TextView textView5 = (TextView) rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131297821;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131297822;
            TextView statusNum = (TextView) rootView.findViewById(id);
            if (statusNum == null) {
                break missingId;
            }

            id = 2131297872;
            // Searched without a cast, so any View class under this id is accepted.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Repeats the cast already made for refreshLayout, so it cannot fail once that one
            // passed.
            return new ProfileBinding2((SmartRefreshLayout) rootView, avatar, imageView2, icon, imageView4, imageView5, menuItemOne, menuItemTwo,
                    menuItemThee, linearLayout4, menuItemFour, menuItemFive, menuItemSix, menuItemSeven, menuItemEight,
                    menuItemNine, linearLayout5, menuItemTen, headerLayout, refreshLayout, textView2, nameText, infoText,
                    textView4, textView5, statusText, statusNum, divider);
        }
        // getResourceName expands the failing id into its package:type/entry name, which tells the
        // reader of the exception which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
