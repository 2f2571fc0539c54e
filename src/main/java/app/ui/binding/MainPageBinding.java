/*
 * Builds the binding for a LinearLayout page holding an included title bar, three LinearLayouts, a
 * WrapRecyclerView, five RelativeLayout panels, two text views and eleven image views. inflate
 * creates the tree from a fixed layout resource and passes it to bind. bind fetches twenty-three
 * children in one fixed order, wraps the include through ImagePairBinding, and throws on the first
 * one absent. The fields expose the root, the include binding, the three layouts, the list, the
 * five panels and the two texts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelratix.student.view.WrapRecyclerView;

public final class MainPageBinding {
    public final LinearLayout rootView;
    /**
     * The include's children are reached through this ImagePairBinding's fields and aliases rather
     * than directly from this class.
     */
    public final ImagePairBinding toolbarBinding;
    public final LinearLayout contentLayout;
    public final LinearLayout panelLayout;
    public final LinearLayout footerLayout;
    /**
     * bind fetches this view through generic findViewById, so a view of another class at its ID
     * throws ClassCastException during the lookup.
     */
    public final WrapRecyclerView recyclerView;
    /**
     * The five panels share one type, so they are matched only by argument position. Reordering
     * constructor arguments would silently swap which panel each field holds.
     */
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    public final RelativeLayout fifthPanel;
    /**
     * In the constructor, titleText and valueText are separated by an ImageView argument, so
     * direct callers must keep that position.
     */
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The eleven ImageView parameters come from bind with names shifted by one: bind's local
     * imageView1 goes to parameter imageView, and so on, up to local imageView11 landing in
     * parameter imageView10.
     */
    public MainPageBinding(LinearLayout rootView, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImagePairBinding toolbarBinding2, LinearLayout contentLayout, LinearLayout panelLayout, LinearLayout footerLayout, WrapRecyclerView recyclerView, RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel, RelativeLayout fourthPanel, RelativeLayout fifthPanel, TextView titleText, ImageView imageView10, TextView valueText) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding2;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root gets no layout parameters from a container, and nothing
     * is attached.
     */
    public static MainPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes the root's layout
        // parameters; the layout resource is fixed for this page.
        View root = inflater.inflate(2131492921, parent, false);
        // addView is called by hand here, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order and stop at the first null, so any views checked after the
     * missing one are never fetched.
     */
    public static MainPageBinding bind(View rootView) {
        // id is reassigned before each lookup. For example, if the ten images and the include
        // exist but the first LinearLayout does not, id holds that layout's ID at the throw, so
        // the message names it.
        int id = 2131296778;
        ImageView imageView1 = rootView.findViewById(2131296778);
        if (imageView1 != null) {
            id = 2131296779;
            ImageView imageView2 = rootView.findViewById(2131296779);
            if (imageView2 != null) {
                id = 2131296790;
                ImageView imageView3 = rootView.findViewById(2131296790);
                if (imageView3 != null) {
                    id = 2131296792;
                    ImageView imageView4 = rootView.findViewById(2131296792);
                    if (imageView4 != null) {
                        id = 2131296818;
                        ImageView imageView5 = rootView.findViewById(2131296818);
                        if (imageView5 != null) {
                            id = 2131296819;
                            ImageView imageView6 = rootView.findViewById(2131296819);
                            if (imageView6 != null) {
                                id = 2131296820;
                                ImageView imageView7 = rootView.findViewById(2131296820);
                                if (imageView7 != null) {
                                    id = 2131296821;
                                    ImageView imageView8 = rootView.findViewById(2131296821);
                                    if (imageView8 != null) {
                                        id = 2131296851;
                                        ImageView imageView9 = rootView.findViewById(2131296851);
                                        if (imageView9 != null) {
                                            id = 2131296852;
                                            ImageView imageView10 = rootView.findViewById(2131296852);
                                            if (imageView10 != null) {
                                                id = 2131296954;
                                                // The include is fetched as a plain View and then
                                                // passed to ImagePairBinding.bind. An exception from
                                                // that call propagates out of this method, and none
                                                // of the later lookups run.
                                                View toolbar2 = rootView.findViewById(2131296954);
                                                if (toolbar2 != null) {
                                                    ImagePairBinding toolbarBinding = ImagePairBinding.bind(toolbar2);
                                                    id = 2131296991;
                                                    LinearLayout contentLayout = rootView.findViewById(2131296991);
                                                    if (contentLayout != null) {
                                                        id = 2131296992;
                                                        LinearLayout panelLayout = rootView.findViewById(2131296992);
                                                        if (panelLayout != null) {
                                                            id = 2131296993;
                                                            LinearLayout footerLayout = rootView.findViewById(2131296993);
                                                            if (footerLayout != null) {
                                                                id = 2131297323;
                                                                // The fully qualified name refers to the same
                                                                // WrapRecyclerView type imported at the top of the
                                                                // file.
                                                                com.pelratix.student.view.WrapRecyclerView recyclerView = rootView.findViewById(2131297323);
                                                                if (recyclerView != null) {
                                                                    id = 2131297349;
                                                                    RelativeLayout firstPanel = rootView.findViewById(2131297349);
                                                                    if (firstPanel != null) {
                                                                        id = 2131297350;
                                                                        RelativeLayout secondPanel = rootView.findViewById(2131297350);
                                                                        if (secondPanel != null) {
                                                                            id = 2131297357;
                                                                            RelativeLayout thirdPanel = rootView.findViewById(2131297357);
                                                                            if (thirdPanel != null) {
                                                                                id = 2131297358;
                                                                                RelativeLayout fourthPanel = rootView.findViewById(2131297358);
                                                                                if (fourthPanel != null) {
                                                                                    id = 2131297359;
                                                                                    RelativeLayout fifthPanel = rootView.findViewById(2131297359);
                                                                                    if (fifthPanel != null) {
                                                                                        id = 2131297582;
                                                                                        TextView titleText = rootView.findViewById(2131297582);
                                                                                        if (titleText != null) {
                                                                                            id = 2131297606;
                                                                                            // This image sits between the two texts in lookup
                                                                                            // order and is required like every other child; its
                                                                                            // absence throws with its own resource name.
                                                                                            ImageView imageView11 = rootView.findViewById(2131297606);
                                                                                            if (imageView11 != null) {
                                                                                                id = 2131297608;
                                                                                                TextView valueText = rootView.findViewById(2131297608);
                                                                                                if (valueText != null) {
                                                                                                    // The root is cast to LinearLayout only after all
                                                                                                    // twenty-three lookups succeed, so a wrong root type
                                                                                                    // shows up as ClassCastException rather than the
                                                                                                    // missing-view message.
                                                                                                    return new MainPageBinding((LinearLayout) rootView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, toolbarBinding, contentLayout, panelLayout, footerLayout, recyclerView, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel, titleText, imageView11, valueText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the last assigned id back
        // into its resource name, and would itself throw Resources.NotFoundException for an ID it
        // cannot resolve.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}
