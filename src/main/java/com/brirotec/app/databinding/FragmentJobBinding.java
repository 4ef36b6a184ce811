/*
 * Wraps the view tree of the fragment_job layout in one object whose final fields point directly
 * at 70 child views and 6 nested bindings, so callers avoid repeated ID searches. The two inflate
 * methods build the tree from the layout and pass its root to bind. bind looks up every required
 * child by ID in a fixed order, casts each to its declared class, and turns included sections into
 * nested binding objects. Only when all 76 lookups succeed does it call the private constructor,
 * which just stores the references. If any lookup finds nothing, bind throws a
 * NullPointerException naming that ID, and no binding is returned.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

// Binding class for fragment_job.xml.
public final class FragmentJobBinding implements ViewBinding {
    /**
     * Root of the inflated tree, held as ConstraintLayout because bind casts the view it receives
     * to that class just before construction. It is private and reached only through getRoot.
     * Unlike the child views, bind does not compare it with null.
     */
    private final ConstraintLayout rootView;

    /**
     * TextView found under the benefitTitle ID. It is the first lookup in bind, so a layout
     * without it fails before any other view is searched.
     */
    public final TextView benefitTitle;
    /**
     * Declared as TextView, not Button. bind finds it under the btn_see_more ID, so the field name
     * and the layout ID are spelled differently and renaming one does not rename the other.
     */
    public final TextView btnSeeMore;
    /**
     * Button found under the buttonAction ID. Button is a TextView subclass, so text calls such as
     * setText work on it just as on the plain TextView fields.
     */
    public final Button buttonAction;
    /**
     * Button under the buttonLeave ID. Like every field the constructor sets, it is final, so the
     * reference stays fixed for the life of the binding even if the view is later removed from the
     * tree.
     */
    public final Button buttonLeave;
    /**
     * Button under the buttonNewSchedule ID. bind returns a binding only after this and every
     * other required view is found, so callers need no null check before using it.
     */
    public final Button buttonNewSchedule;
    /**
     * Named like a button but typed RelativeLayout, as the cast in bind requires. Click handling
     * goes on the layout itself, since any View accepts a click listener.
     */
    public final RelativeLayout buttonOvertime;
    /**
     * RelativeLayout under the buttonReimburse ID. If the layout changes this element to another
     * class, the cast in bind throws ClassCastException rather than the missing-view error.
     */
    public final RelativeLayout buttonReimburse;
    /**
     * CardView from the AndroidX cardview library, found under the cardShiftLocation ID. Card
     * styling methods therefore come from that library class, not from a platform widget.
     */
    public final CardView cardShiftLocation;
    /**
     * Nested binding built from the view found under the clAnnouncementBannerBranch ID. The
     * children of that section are reached through this object, not through fields of this class.
     */
    public final LayoutAnnouncementBannerBinding clAnnouncementBannerBranch;
    /**
     * Second nested binding of the same class, built from a different view. Its fields point into
     * its own subtree, separate from the branch and project banners, even though the field names
     * inside all three match.
     */
    public final LayoutAnnouncementBannerBinding clAnnouncementBannerPartner;
    /**
     * Third banner binding. bind creates the three in the order branch, partner, project, which
     * fixes which one exists first if a later step fails.
     */
    public final LayoutAnnouncementBannerBinding clAnnouncementBannerProject;
    /**
     * Its type is the empty-state binding class, not View. The view it was built from is the one
     * bind found under the emptyState ID and passed to that class's bind method.
     */
    public final LayoutEmptyStateBinding emptyState;
    /**
     * FrameLayout under the flButtonHelp ID. The field keeps the ID's spelling, and the cast in
     * bind fixes its type.
     */
    public final FrameLayout flButtonHelp;
    /**
     * Typed CardView despite the frame prefix shared with the LinearLayout and FrameLayout fields
     * around it. The cast in bind decides the class, not the name.
     */
    public final CardView frameBanner;
    /**
     * LinearLayout under the frameCurrentShift ID. This class only holds references, so showing or
     * hiding this block is left to the code that uses the binding.
     */
    public final LinearLayout frameCurrentShift;
    /**
     * LinearLayout under the frameEmptyState ID. It is found by a different ID than the emptyState
     * nested binding, so the two fields refer to different views.
     */
    public final LinearLayout frameEmptyState;
    /**
     * FrameLayout under the frameLayout2 ID. It is required like the others: bind fails if it is
     * absent.
     */
    public final FrameLayout frameLayout2;
    /**
     * LinearLayout under the frameNextShiftSchedule ID, looked up eighteenth in bind.
     */
    public final LinearLayout frameNextShiftSchedule;
    /**
     * LinearLayout under the frameNoHaveNextShift ID. Its name is kept exactly as the ID is
     * spelled.
     */
    public final LinearLayout frameNoHaveNextShift;
    /**
     * LinearLayout under the frameProject ID. Like all view fields here, it is public and final,
     * so callers may change the view but not swap the reference.
     */
    public final LinearLayout frameProject;
    /**
     * LinearLayout under the frameRequest ID, looked up twenty-first.
     */
    public final LinearLayout frameRequest;
    /**
     * FrameLayout under the frameStatus ID. It is found independently of imageStatus and
     * textStatus, each by its own ID.
     */
    public final FrameLayout frameStatus;
    /**
     * FrameLayout under the frameTempStatusBar ID, looked up twenty-third.
     */
    public final FrameLayout frameTempStatusBar;
    /**
     * LinearLayout under the frameWithShift ID. frameWithoutShift, looked up next, is a
     * FrameLayout, so the two are not interchangeable in code that expects one class.
     */
    public final LinearLayout frameWithShift;
    /**
     * FrameLayout, not LinearLayout, under the frameWithoutShift ID. A change to either class in
     * the layout would make the cast in bind throw.
     */
    public final FrameLayout frameWithoutShift;
    /**
     * LinearLayout under the frameWorkingClaim ID, looked up twenty-sixth.
     */
    public final LinearLayout frameWorkingClaim;
    /**
     * LinearLayout under the frameWorkingEnd ID. It is the last of the frame-prefixed lookups
     * before the image views.
     */
    public final LinearLayout frameWorkingEnd;
    /**
     * ImageView under the imageOverTime ID. Its capital T differs from the buttonOvertime field,
     * so the names do not match letter for letter.
     */
    public final ImageView imageOverTime;
    /**
     * ImageView under the imageProfile ID, looked up twenty-ninth.
     */
    public final ImageView imageProfile;
    /**
     * ImageView under the imageReimburse ID, found separately from the buttonReimburse
     * RelativeLayout.
     */
    public final ImageView imageReimburse;
    /**
     * ImageView under the imageStatus ID, looked up thirty-first.
     */
    public final ImageView imageStatus;
    /**
     * ImageView under the imageView12 ID, used as it stands.
     */
    public final ImageView imageView12;
    /**
     * ImageView under the imageView14 ID, used as it stands.
     */
    public final ImageView imageView14;
    /**
     * ImageView under the imageView8 ID. Its field comes after imageView14 because the names sort
     * as text, where "8" follows "14".
     */
    public final ImageView imageView8;
    /**
     * LinearLayout under the layoutEmptyStateNoJob ID. It is a plain view field, not a nested
     * binding, even though its name starts like the nested layout fields.
     */
    public final LinearLayout layoutEmptyStateNoJob;
    /**
     * Nested binding built from the view under the layoutPartnerSection ID. That section's
     * children are reached through this object.
     */
    public final LayoutPartnerSectionBinding layoutPartnerSection;
    /**
     * Nested binding built from the view under the layout_task_report ID. The underscores in the
     * ID do not appear in the field name.
     */
    public final LayoutTaskReportSectionBinding layoutTaskReport;
    /**
     * LinearLayout under the llBenefit ID, looked up thirty-eighth.
     */
    public final LinearLayout llBenefit;
    /**
     * RecyclerView under the recyclerViewJobList ID. As with any RecyclerView, it shows no rows
     * until a LayoutManager and an adapter are set on it.
     */
    public final RecyclerView recyclerViewJobList;
    /**
     * Second RecyclerView, under recyclerViewJobNextSchList. It needs its own LayoutManager and
     * adapter, because a LayoutManager instance cannot be shared between two RecyclerViews.
     */
    public final RecyclerView recyclerViewJobNextSchList;
    /**
     * SwipeRefreshLayout under the refreshPage ID. Its spinner stays visible until
     * setRefreshing(false) is called, so a refresh listener must end each refresh that way.
     */
    public final SwipeRefreshLayout refreshPage;
    /**
     * TextView under the textAgentName ID. It opens the long run of text-prefixed lookups in bind.
     */
    public final TextView textAgentName;
    /**
     * TextView under the textBannerTitle ID, found separately from the frameBanner card.
     */
    public final TextView textBannerTitle;
    /**
     * TextView under the textBranchName ID, looked up forty-fourth.
     */
    public final TextView textBranchName;
    /**
     * TextView under the textClientName ID, looked up forty-fifth.
     */
    public final TextView textClientName;
    /**
     * TextView under the textDateToday ID. textTimeToday is a separate field under its own ID.
     */
    public final TextView textDateToday;
    /**
     * TextView under the textEndTime ID. It is not the same view as textEndTimeTitle; each has its
     * own ID.
     */
    public final TextView textEndTime;
    /**
     * TextView under the textEndTimeTitle ID, looked up right after textEndTime because its name
     * extends that one.
     */
    public final TextView textEndTimeTitle;
    /**
     * TextView under the textFinishedAssignment ID, looked up forty-ninth.
     */
    public final TextView textFinishedAssignment;
    /**
     * TextView under the textLastUpdate ID, looked up fiftieth.
     */
    public final TextView textLastUpdate;
    /**
     * TextView under the textMoreSchedule ID. It is a TextView, distinct from the viewNextSchedule
     * RelativeLayout.
     */
    public final TextView textMoreSchedule;
    /**
     * TextView under the textNextShift ID, looked up fifty-second.
     */
    public final TextView textNextShift;
    /**
     * TextView under the textProjectTitle ID. It is found by its own ID, separate from the
     * frameProject layout.
     */
    public final TextView textProjectTitle;
    /**
     * TextView under the textShiftDate ID, looked up fifty-fourth.
     */
    public final TextView textShiftDate;
    /**
     * TextView under the textShiftLocation ID, found separately from the cardShiftLocation card.
     */
    public final TextView textShiftLocation;
    /**
     * TextView under the textShiftName ID, looked up fifty-sixth.
     */
    public final TextView textShiftName;
    /**
     * TextView under the textStartTime ID. It pairs by name with textEndTime but is found
     * independently.
     */
    public final TextView textStartTime;
    /**
     * TextView under the textStartTimeTitle ID, looked up right after textStartTime.
     */
    public final TextView textStartTimeTitle;
    /**
     * TextView under the textStatus ID, looked up fifty-ninth.
     */
    public final TextView textStatus;
    /**
     * TextView under the textTimeToday ID, looked up sixtieth.
     */
    public final TextView textTimeToday;
    /**
     * TextView under the textTitleNextSch ID. Its abbreviated name is kept as the ID spells it.
     */
    public final TextView textTitleNextSch;
    /**
     * TextView under the textTotalTarget ID. It comes after textTitleNextSch because "i" sorts
     * before "o".
     */
    public final TextView textTotalTarget;
    /**
     * TextView under the textUnfinishedAssignment ID, looked up sixty-third.
     */
    public final TextView textUnfinishedAssignment;
    /**
     * TextView under the textView ID, used as it stands.
     */
    public final TextView textView;
    /**
     * TextView under the textView4 ID. It comes right after textView because a name that is a
     * prefix of another sorts first.
     */
    public final TextView textView4;
    /**
     * TextView under the textWithoutShiftTitle ID, looked up sixty-sixth.
     */
    public final TextView textWithoutShiftTitle;
    /**
     * TextView under the textWorkingEndTitle ID. It is the last text-prefixed field.
     */
    public final TextView textWorkingEndTitle;
    /**
     * TextView under the tv_check_in_time ID. Like btnSeeMore, the field is the camel-case form of
     * an underscored ID.
     */
    public final TextView tvCheckInTime;
    /**
     * TextView under the tvSubtitleState ID, looked up sixty-ninth.
     */
    public final TextView tvSubtitleState;
    /**
     * TextView under the tvTitleState ID, looked up seventieth.
     */
    public final TextView tvTitleState;
    public final View vIndicatorNewMessage;
    /**
     * Plain View under the view18 ID, stored without a cast.
     */
    public final View view18;
    /**
     * Plain View under the view20 ID, stored without a cast.
     */
    public final View view20;
    /**
     * Plain View under the view21 ID, stored without a cast.
     */
    public final View view21;
    /**
     * RelativeLayout under the viewNextSchedule ID. Despite the view prefix, it is cast to
     * RelativeLayout, unlike the plain View fields before it.
     */
    public final RelativeLayout viewNextSchedule;
    /**
     * ImageView under the workerBenefitBanner ID. It is the last lookup in bind, so it is searched
     * only after all 75 others have been found.
     */
    public final ImageView workerBenefitBanner;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * child is found. The fields are therefore non-null even though this constructor checks
     * nothing. Because 31 parameters are TextView, 7 are ImageView and 8 are LinearLayout,
     * swapping two same-typed arguments in bind would still compile but would wire fields to the
     * wrong views; the argument list in bind must keep this exact order.
     */
    private FragmentJobBinding(
            ConstraintLayout rootView,
            TextView benefitTitle,
            TextView btnSeeMore,
            Button buttonAction,
            Button buttonLeave,
            Button buttonNewSchedule,
            RelativeLayout buttonOvertime,
            RelativeLayout buttonReimburse,
            CardView cardShiftLocation,
            LayoutAnnouncementBannerBinding clAnnouncementBannerBranch,
            LayoutAnnouncementBannerBinding clAnnouncementBannerPartner,
            LayoutAnnouncementBannerBinding clAnnouncementBannerProject,
            LayoutEmptyStateBinding emptyState,
            FrameLayout flButtonHelp,
            CardView frameBanner,
            LinearLayout frameCurrentShift,
            LinearLayout frameEmptyState,
            FrameLayout frameLayout2,
            LinearLayout frameNextShiftSchedule,
            LinearLayout frameNoHaveNextShift,
            LinearLayout frameProject,
            LinearLayout frameRequest,
            FrameLayout frameStatus,
            FrameLayout frameTempStatusBar,
            LinearLayout frameWithShift,
            FrameLayout frameWithoutShift,
            LinearLayout frameWorkingClaim,
            LinearLayout frameWorkingEnd,
            ImageView imageOverTime,
            ImageView imageProfile,
            ImageView imageReimburse,
            ImageView imageStatus,
            ImageView imageView12,
            ImageView imageView14,
            ImageView imageView8,
            LinearLayout layoutEmptyStateNoJob,
            LayoutPartnerSectionBinding layoutPartnerSection,
            LayoutTaskReportSectionBinding layoutTaskReport,
            LinearLayout llBenefit,
            RecyclerView recyclerViewJobList,
            RecyclerView recyclerViewJobNextSchList,
            SwipeRefreshLayout refreshPage,
            TextView textAgentName,
            TextView textBannerTitle,
            TextView textBranchName,
            TextView textClientName,
            TextView textDateToday,
            TextView textEndTime,
            TextView textEndTimeTitle,
            TextView textFinishedAssignment,
            TextView textLastUpdate,
            TextView textMoreSchedule,
            TextView textNextShift,
            TextView textProjectTitle,
            TextView textShiftDate,
            TextView textShiftLocation,
            TextView textShiftName,
            TextView textStartTime,
            TextView textStartTimeTitle,
            TextView textStatus,
            TextView textTimeToday,
            TextView textTitleNextSch,
            TextView textTotalTarget,
            TextView textUnfinishedAssignment,
            TextView textView,
            TextView textView4,
            TextView textWithoutShiftTitle,
            TextView textWorkingEndTitle,
            TextView tvCheckInTime,
            TextView tvSubtitleState,
            TextView tvTitleState,
            View vIndicatorNewMessage,
            View view18,
            View view20,
            View view21,
            RelativeLayout viewNextSchedule,
            ImageView workerBenefitBanner) {
        // The this. prefix is required: each parameter has the same name as its field, and a bare
        // assignment would only assign the parameter to itself, leaving the final field unset,
        // which does not compile.
        this.rootView = rootView;
        // Assignments follow the parameter list in the same sorted order, which makes a dropped or
        // duplicated line easy to see against the parameters.
        this.benefitTitle = benefitTitle;
        this.btnSeeMore = btnSeeMore;
        this.buttonAction = buttonAction;
        this.buttonLeave = buttonLeave;
        this.buttonNewSchedule = buttonNewSchedule;
        this.buttonOvertime = buttonOvertime;
        this.buttonReimburse = buttonReimburse;
        this.cardShiftLocation = cardShiftLocation;
        // The three banner bindings share one type, so only their order ties each parameter to the
        // right field.
        this.clAnnouncementBannerBranch = clAnnouncementBannerBranch;
        this.clAnnouncementBannerPartner = clAnnouncementBannerPartner;
        this.clAnnouncementBannerProject = clAnnouncementBannerProject;
        // Nested bindings are stored just like views; this class keeps the object bind built and
        // does not rebind it.
        this.emptyState = emptyState;
        this.flButtonHelp = flButtonHelp;
        this.frameBanner = frameBanner;
        this.frameCurrentShift = frameCurrentShift;
        this.frameEmptyState = frameEmptyState;
        this.frameLayout2 = frameLayout2;
        this.frameNextShiftSchedule = frameNextShiftSchedule;
        this.frameNoHaveNextShift = frameNoHaveNextShift;
        this.frameProject = frameProject;
        this.frameRequest = frameRequest;
        this.frameStatus = frameStatus;
        this.frameTempStatusBar = frameTempStatusBar;
        this.frameWithShift = frameWithShift;
        this.frameWithoutShift = frameWithoutShift;
        this.frameWorkingClaim = frameWorkingClaim;
        this.frameWorkingEnd = frameWorkingEnd;
        this.imageOverTime = imageOverTime;
        this.imageProfile = imageProfile;
        this.imageReimburse = imageReimburse;
        this.imageStatus = imageStatus;
        this.imageView12 = imageView12;
        this.imageView14 = imageView14;
        this.imageView8 = imageView8;
        this.layoutEmptyStateNoJob = layoutEmptyStateNoJob;
        // layoutPartnerSection and layoutTaskReport have different binding types, so the compiler
        // catches a swap between these two, unlike swaps between same-typed views.
        this.layoutPartnerSection = layoutPartnerSection;
        this.layoutTaskReport = layoutTaskReport;
        this.llBenefit = llBenefit;
        this.recyclerViewJobList = recyclerViewJobList;
        this.recyclerViewJobNextSchList = recyclerViewJobNextSchList;
        this.refreshPage = refreshPage;
        this.textAgentName = textAgentName;
        this.textBannerTitle = textBannerTitle;
        this.textBranchName = textBranchName;
        this.textClientName = textClientName;
        this.textDateToday = textDateToday;
        this.textEndTime = textEndTime;
        this.textEndTimeTitle = textEndTimeTitle;
        this.textFinishedAssignment = textFinishedAssignment;
        this.textLastUpdate = textLastUpdate;
        this.textMoreSchedule = textMoreSchedule;
        this.textNextShift = textNextShift;
        this.textProjectTitle = textProjectTitle;
        this.textShiftDate = textShiftDate;
        this.textShiftLocation = textShiftLocation;
        this.textShiftName = textShiftName;
        this.textStartTime = textStartTime;
        this.textStartTimeTitle = textStartTimeTitle;
        this.textStatus = textStatus;
        this.textTimeToday = textTimeToday;
        this.textTitleNextSch = textTitleNextSch;
        this.textTotalTarget = textTotalTarget;
        this.textUnfinishedAssignment = textUnfinishedAssignment;
        // textView and textView4 are both TextView, so only the matching names on both sides keep
        // them from being swapped unnoticed.
        this.textView = textView;
        this.textView4 = textView4;
        this.textWithoutShiftTitle = textWithoutShiftTitle;
        this.textWorkingEndTitle = textWorkingEndTitle;
        this.tvCheckInTime = tvCheckInTime;
        this.tvSubtitleState = tvSubtitleState;
        this.tvTitleState = tvTitleState;
        // The last five assignments before viewNextSchedule store plain View references, which
        // have no narrower type to catch a mismatch.
        this.vIndicatorNewMessage = vIndicatorNewMessage;
        this.view18 = view18;
        this.view20 = view20;
        this.view21 = view21;
        this.viewNextSchedule = viewNextSchedule;
        // After this final assignment, every field has been written exactly once, which Java
        // requires before the constructor finishes because all fields are final.
        this.workerBenefitBanner = workerBenefitBanner;
    }

    /**
     * Implements the ViewBinding contract, so generic code can get the root without knowing this
     * class.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same stored root on every call. The ConstraintLayout return type narrows
        // ViewBinding's View return type, so callers here need no cast.
        return rootView;
    }

    /**
     * Convenience form for when there is no parent: it inflates without a container and without
     * attaching.
     */
    public static FragmentJobBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent means the inflater has no container to build LayoutParams
        // from, so layout_ attributes on the layout's root element are not applied at inflation.
        // attachToParent is false, so the two-argument form never reaches parent.addView with a
        // null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call, optionally adding the new root to parent.
     * Requires parent to be non-null when attachToParent is true, since it is then used for
     * addView.
     */
    public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create suitable LayoutParams, but attachToRoot
        // is false so the call returns the inflated root itself. With true, inflate would return
        // the parent instead, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_job, parent, false);
        // Attachment is done here by hand, so the returned value is always the layout's own root
        // whether or not it is attached.
        if (attachToParent) {
            // addView with one argument appends the root after the parent's existing children. It
            // runs before bind, so if bind throws, the root is already in the parent.
            parent.addView(root);
        }
        // Whatever bind throws propagates from here; on success the returned binding's getRoot is
        // the same view that was inflated above.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree, such as one set as a fragment's view. Every
     * required child is searched for under rootView in name order. Each found view is cast to its
     * field type, and each included section is wrapped right away in its own binding. The nesting
     * means the constructor is reached only when all 76 lookups return non-null; the first null
     * drops control out of every block to the throw at the end.
     */
    public static FragmentJobBinding bind(View rootView) {
        // id is one mutable variable reused by every step and updated before each search. When a
        // search fails, it still holds the ID that was just missing, which is what the error
        // message reports.
        int id = R.id.benefitTitle;
        // Lookup 1 of 76. Each search starts again from rootView, so the order of lookups does not
        // limit where in the tree a view may sit.
        TextView benefitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A null here skips the whole chain: control falls past all the closing braces to the
        // throw, with id still set to this first ID.
        if (benefitTitle != null) {
            // The ID name uses underscores while the local variable and field use camel case; the
            // two are tied only by this line.
            id = R.id.btn_see_more;
            // Lookup 2. Casting null to TextView is legal in Java, so an absent view passes
            // through the cast and is caught by the null check below.
            TextView btnSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSeeMore != null) {
                id = R.id.buttonAction;
                // Lookup 3. If a view with this ID exists but is not a Button, the cast throws
                // ClassCastException here, not the missing-view NullPointerException.
                Button buttonAction = (Button) ViewBindings.findChildViewById(rootView, id);
                if (buttonAction != null) {
                    id = R.id.buttonLeave;
                    // Lookup 4. Each successful check opens one more nested block, so a view's
                    // depth in this method equals its position in the order.
                    Button buttonLeave = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (buttonLeave != null) {
                        id = R.id.buttonNewSchedule;
                        // Lookup 5. If two views under the root share this ID, the search returns
                        // the first one it reaches, and the other is not bound.
                        Button buttonNewSchedule = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (buttonNewSchedule != null) {
                            id = R.id.buttonOvertime;
                            // Lookup 6 is cast to RelativeLayout, matching the field type. A
                            // change of class in the layout must be matched here, in the field and
                            // in the constructor parameter together.
                            RelativeLayout buttonOvertime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (buttonOvertime != null) {
                                id = R.id.buttonReimburse;
                                // Lookup 7, the second RelativeLayout. It is found independently
                                // of imageReimburse, which comes much later in the order.
                                RelativeLayout buttonReimburse = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (buttonReimburse != null) {
                                    id = R.id.cardShiftLocation;
                                    // Lookup 8. The CardView cast uses the AndroidX class imported
                                    // above, so the layout must use that same class for the cast
                                    // to succeed.
                                    CardView cardShiftLocation = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardShiftLocation != null) {
                                        id = R.id.clAnnouncementBannerBranch;
                                        // Lookup 9 keeps the result as a plain View because it is
                                        // only handed on to the nested binding's bind, not stored
                                        // directly.
                                        View clAnnouncementBannerBranchView = ViewBindings.findChildViewById(rootView, id);
                                        if (clAnnouncementBannerBranchView != null) {
                                            // The nested binding is created as soon as its view is
                                            // found, before later lookups. If a later view is
                                            // missing, this object is simply dropped when the
                                            // throw leaves the method.
                                            LayoutAnnouncementBannerBinding clAnnouncementBannerBranch = LayoutAnnouncementBannerBinding.bind(clAnnouncementBannerBranchView);
                                            id = R.id.clAnnouncementBannerPartner;
                                            // Lookup 10 uses the same nested binding class as
                                            // lookup 9 but a different ID, so each banner gets its
                                            // own subtree.
                                            View clAnnouncementBannerPartnerView = ViewBindings.findChildViewById(rootView, id);
                                            if (clAnnouncementBannerPartnerView != null) {
                                                // This second bind call receives only the partner
                                                // banner's view, so its inner lookups do not see the
                                                // branch banner's children.
                                                LayoutAnnouncementBannerBinding clAnnouncementBannerPartner = LayoutAnnouncementBannerBinding.bind(clAnnouncementBannerPartnerView);
                                                id = R.id.clAnnouncementBannerProject;
                                                // Lookup 11, the last of the three banners.
                                                View clAnnouncementBannerProjectView = ViewBindings.findChildViewById(rootView, id);
                                                if (clAnnouncementBannerProjectView != null) {
                                                    // By this point, three nested binding objects exist;
                                                    // none becomes reachable by callers unless the
                                                    // method returns normally.
                                                    LayoutAnnouncementBannerBinding clAnnouncementBannerProject = LayoutAnnouncementBannerBinding.bind(clAnnouncementBannerProjectView);
                                                    id = R.id.emptyState;
                                                    // Lookup 12 finds the view for the empty-state
                                                    // section.
                                                    View emptyStateView = ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyStateView != null) {
                                                        // Any failure inside the nested bind call propagates
                                                        // out of this method as it is; the throw at the end
                                                        // only covers lookups done directly here.
                                                        LayoutEmptyStateBinding emptyState = LayoutEmptyStateBinding.bind(emptyStateView);
                                                        id = R.id.flButtonHelp;
                                                        // Lookup 13, the first FrameLayout.
                                                        FrameLayout flButtonHelp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (flButtonHelp != null) {
                                                            id = R.id.frameBanner;
                                                            // Lookup 14 casts to CardView even though the ID
                                                            // uses the frame prefix. The cast follows the
                                                            // element's class in the layout, not its name.
                                                            CardView frameBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameBanner != null) {
                                                                id = R.id.frameCurrentShift;
                                                                // Lookup 15, first of the frame-prefixed
                                                                // LinearLayouts.
                                                                LinearLayout frameCurrentShift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (frameCurrentShift != null) {
                                                                    id = R.id.frameEmptyState;
                                                                    // Lookup 16 uses the frameEmptyState ID, which
                                                                    // differs from the emptyState ID used in lookup 12.
                                                                    LinearLayout frameEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (frameEmptyState != null) {
                                                                        id = R.id.frameLayout2;
                                                                        // Lookup 17, a FrameLayout.
                                                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (frameLayout2 != null) {
                                                                            id = R.id.frameNextShiftSchedule;
                                                                            // Lookup 18. The frame-prefixed lookups run
                                                                            // alphabetically, which is why the next-shift frame
                                                                            // comes before frameNoHaveNextShift.
                                                                            LinearLayout frameNextShiftSchedule = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (frameNextShiftSchedule != null) {
                                                                                id = R.id.frameNoHaveNextShift;
                                                                                // Lookup 19.
                                                                                LinearLayout frameNoHaveNextShift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (frameNoHaveNextShift != null) {
                                                                                    id = R.id.frameProject;
                                                                                    // Lookup 20.
                                                                                    LinearLayout frameProject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (frameProject != null) {
                                                                                        id = R.id.frameRequest;
                                                                                        // Lookup 21.
                                                                                        LinearLayout frameRequest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (frameRequest != null) {
                                                                                            id = R.id.frameStatus;
                                                                                            // Lookup 22, a FrameLayout.
                                                                                            FrameLayout frameStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameStatus != null) {
                                                                                                id = R.id.frameTempStatusBar;
                                                                                                // Lookup 23, a FrameLayout.
                                                                                                FrameLayout frameTempStatusBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameTempStatusBar != null) {
                                                                                                    id = R.id.frameWithShift;
                                                                                                    // Lookup 24 is a LinearLayout, while lookup 25 just
                                                                                                    // below is a FrameLayout; each cast must match its
                                                                                                    // element.
                                                                                                    LinearLayout frameWithShift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (frameWithShift != null) {
                                                                                                        id = R.id.frameWithoutShift;
                                                                                                        // Lookup 25 casts to FrameLayout.
                                                                                                        FrameLayout frameWithoutShift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (frameWithoutShift != null) {
                                                                                                            id = R.id.frameWorkingClaim;
                                                                                                            // Lookup 26.
                                                                                                            LinearLayout frameWorkingClaim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (frameWorkingClaim != null) {
                                                                                                                id = R.id.frameWorkingEnd;
                                                                                                                // Lookup 27, the last frame-prefixed view.
                                                                                                                LinearLayout frameWorkingEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (frameWorkingEnd != null) {
                                                                                                                    id = R.id.imageOverTime;
                                                                                                                    // Lookup 28 starts the ImageView run.
                                                                                                                    ImageView imageOverTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (imageOverTime != null) {
                                                                                                                        id = R.id.imageProfile;
                                                                                                                        // Lookup 29.
                                                                                                                        ImageView imageProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (imageProfile != null) {
                                                                                                                            id = R.id.imageReimburse;
                                                                                                                            // Lookup 30.
                                                                                                                            ImageView imageReimburse = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (imageReimburse != null) {
                                                                                                                                id = R.id.imageStatus;
                                                                                                                                // Lookup 31.
                                                                                                                                ImageView imageStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (imageStatus != null) {
                                                                                                                                    id = R.id.imageView12;
                                                                                                                                    // Lookup 32. In text order, imageView12 comes before
                                                                                                                                    // imageView14, and both come before imageView8.
                                                                                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (imageView12 != null) {
                                                                                                                                        id = R.id.imageView14;
                                                                                                                                        // Lookup 33.
                                                                                                                                        ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (imageView14 != null) {
                                                                                                                                            id = R.id.imageView8;
                                                                                                                                            // Lookup 34. As a worked case, if only this view
                                                                                                                                            // were missing, id would hold the imageView8 ID at
                                                                                                                                            // the throw and the message would end in
                                                                                                                                            // id/imageView8.
                                                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (imageView8 != null) {
                                                                                                                                                id = R.id.layoutEmptyStateNoJob;
                                                                                                                                                // Lookup 35 is cast to LinearLayout and stored
                                                                                                                                                // directly; it is not wrapped in a nested binding.
                                                                                                                                                LinearLayout layoutEmptyStateNoJob = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (layoutEmptyStateNoJob != null) {
                                                                                                                                                    id = R.id.layoutPartnerSection;
                                                                                                                                                    // Lookup 36 is kept as a plain View so it can be
                                                                                                                                                    // passed to the partner section's binding.
                                                                                                                                                    View layoutPartnerSectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (layoutPartnerSectionView != null) {
                                                                                                                                                        // The partner section binding is built here. With
                                                                                                                                                        // lookup 37, this makes six nested bindings created
                                                                                                                                                        // during a successful bind.
                                                                                                                                                        LayoutPartnerSectionBinding layoutPartnerSection = LayoutPartnerSectionBinding.bind(layoutPartnerSectionView);
                                                                                                                                                        // The ID is spelled layout_task_report, while the
                                                                                                                                                        // field is layoutTaskReport; a renamed ID must be
                                                                                                                                                        // changed on this line.
                                                                                                                                                        id = R.id.layout_task_report;
                                                                                                                                                        View layoutTaskReportView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (layoutTaskReportView != null) {
                                                                                                                                                            // Sixth and last nested binding. All lookups after
                                                                                                                                                            // this one are plain views.
                                                                                                                                                            LayoutTaskReportSectionBinding layoutTaskReport = LayoutTaskReportSectionBinding.bind(layoutTaskReportView);
                                                                                                                                                            id = R.id.llBenefit;
                                                                                                                                                            // Lookup 38.
                                                                                                                                                            LinearLayout llBenefit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (llBenefit != null) {
                                                                                                                                                                id = R.id.recyclerViewJobList;
                                                                                                                                                                // Lookup 39. The RecyclerView is only found and cast
                                                                                                                                                                // here; no adapter or LayoutManager is set.
                                                                                                                                                                RecyclerView recyclerViewJobList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (recyclerViewJobList != null) {
                                                                                                                                                                    id = R.id.recyclerViewJobNextSchList;
                                                                                                                                                                    // Lookup 40, the second RecyclerView, found under
                                                                                                                                                                    // its own ID.
                                                                                                                                                                    RecyclerView recyclerViewJobNextSchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (recyclerViewJobNextSchList != null) {
                                                                                                                                                                        id = R.id.refreshPage;
                                                                                                                                                                        // Lookup 41. The SwipeRefreshLayout is bound like
                                                                                                                                                                        // any other view; no refresh listener is set here.
                                                                                                                                                                        SwipeRefreshLayout refreshPage = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (refreshPage != null) {
                                                                                                                                                                            id = R.id.textAgentName;
                                                                                                                                                                            // Lookup 42 begins 26 consecutive text-prefixed
                                                                                                                                                                            // lookups, all cast to TextView.
                                                                                                                                                                            TextView textAgentName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textAgentName != null) {
                                                                                                                                                                                id = R.id.textBannerTitle;
                                                                                                                                                                                // Lookup 43.
                                                                                                                                                                                TextView textBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textBannerTitle != null) {
                                                                                                                                                                                    id = R.id.textBranchName;
                                                                                                                                                                                    // Lookup 44.
                                                                                                                                                                                    TextView textBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textBranchName != null) {
                                                                                                                                                                                        id = R.id.textClientName;
                                                                                                                                                                                        // Lookup 45.
                                                                                                                                                                                        TextView textClientName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textClientName != null) {
                                                                                                                                                                                            id = R.id.textDateToday;
                                                                                                                                                                                            // Lookup 46.
                                                                                                                                                                                            TextView textDateToday = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (textDateToday != null) {
                                                                                                                                                                                                id = R.id.textEndTime;
                                                                                                                                                                                                // Lookup 47. textEndTime is searched before
                                                                                                                                                                                                // textEndTimeTitle because a name that is a prefix
                                                                                                                                                                                                // of another sorts first.
                                                                                                                                                                                                TextView textEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (textEndTime != null) {
                                                                                                                                                                                                    id = R.id.textEndTimeTitle;
                                                                                                                                                                                                    // Lookup 48.
                                                                                                                                                                                                    TextView textEndTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (textEndTimeTitle != null) {
                                                                                                                                                                                                        id = R.id.textFinishedAssignment;
                                                                                                                                                                                                        // Lookup 49.
                                                                                                                                                                                                        TextView textFinishedAssignment = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (textFinishedAssignment != null) {
                                                                                                                                                                                                            id = R.id.textLastUpdate;
                                                                                                                                                                                                            // Lookup 50.
                                                                                                                                                                                                            TextView textLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (textLastUpdate != null) {
                                                                                                                                                                                                                id = R.id.textMoreSchedule;
                                                                                                                                                                                                                // Lookup 51.
                                                                                                                                                                                                                TextView textMoreSchedule = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (textMoreSchedule != null) {
                                                                                                                                                                                                                    id = R.id.textNextShift;
                                                                                                                                                                                                                    // Lookup 52.
                                                                                                                                                                                                                    TextView textNextShift = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (textNextShift != null) {
                                                                                                                                                                                                                        id = R.id.textProjectTitle;
                                                                                                                                                                                                                        // Lookup 53.
                                                                                                                                                                                                                        TextView textProjectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (textProjectTitle != null) {
                                                                                                                                                                                                                            id = R.id.textShiftDate;
                                                                                                                                                                                                                            // Lookup 54.
                                                                                                                                                                                                                            TextView textShiftDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (textShiftDate != null) {
                                                                                                                                                                                                                                id = R.id.textShiftLocation;
                                                                                                                                                                                                                                // Lookup 55.
                                                                                                                                                                                                                                TextView textShiftLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (textShiftLocation != null) {
                                                                                                                                                                                                                                    id = R.id.textShiftName;
                                                                                                                                                                                                                                    // Lookup 56.
                                                                                                                                                                                                                                    TextView textShiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (textShiftName != null) {
                                                                                                                                                                                                                                        id = R.id.textStartTime;
                                                                                                                                                                                                                                        // Lookup 57.
                                                                                                                                                                                                                                        TextView textStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textStartTime != null) {
                                                                                                                                                                                                                                            id = R.id.textStartTimeTitle;
                                                                                                                                                                                                                                            // Lookup 58.
                                                                                                                                                                                                                                            TextView textStartTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (textStartTimeTitle != null) {
                                                                                                                                                                                                                                                id = R.id.textStatus;
                                                                                                                                                                                                                                                // Lookup 59.
                                                                                                                                                                                                                                                TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (textStatus != null) {
                                                                                                                                                                                                                                                    id = R.id.textTimeToday;
                                                                                                                                                                                                                                                    // Lookup 60.
                                                                                                                                                                                                                                                    TextView textTimeToday = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (textTimeToday != null) {
                                                                                                                                                                                                                                                        id = R.id.textTitleNextSch;
                                                                                                                                                                                                                                                        // Lookup 61.
                                                                                                                                                                                                                                                        TextView textTitleNextSch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (textTitleNextSch != null) {
                                                                                                                                                                                                                                                            id = R.id.textTotalTarget;
                                                                                                                                                                                                                                                            // Lookup 62.
                                                                                                                                                                                                                                                            TextView textTotalTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (textTotalTarget != null) {
                                                                                                                                                                                                                                                                id = R.id.textUnfinishedAssignment;
                                                                                                                                                                                                                                                                // Lookup 63.
                                                                                                                                                                                                                                                                TextView textUnfinishedAssignment = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (textUnfinishedAssignment != null) {
                                                                                                                                                                                                                                                                    id = R.id.textView;
                                                                                                                                                                                                                                                                    // Lookup 64, found under the textView ID.
                                                                                                                                                                                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (textView != null) {
                                                                                                                                                                                                                                                                        id = R.id.textView4;
                                                                                                                                                                                                                                                                        // Lookup 65, found under the textView4 ID.
                                                                                                                                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                                                                                                            id = R.id.textWithoutShiftTitle;
                                                                                                                                                                                                                                                                            // Lookup 66.
                                                                                                                                                                                                                                                                            TextView textWithoutShiftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (textWithoutShiftTitle != null) {
                                                                                                                                                                                                                                                                                id = R.id.textWorkingEndTitle;
                                                                                                                                                                                                                                                                                // Lookup 67, the last of the text-prefixed run.
                                                                                                                                                                                                                                                                                TextView textWorkingEndTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (textWorkingEndTitle != null) {
                                                                                                                                                                                                                                                                                    // The ID is spelled tv_check_in_time, so this is the
                                                                                                                                                                                                                                                                                    // third place where the field name and the ID
                                                                                                                                                                                                                                                                                    // differ.
                                                                                                                                                                                                                                                                                    id = R.id.tv_check_in_time;
                                                                                                                                                                                                                                                                                    // Lookup 68.
                                                                                                                                                                                                                                                                                    TextView tvCheckInTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (tvCheckInTime != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tvSubtitleState;
                                                                                                                                                                                                                                                                                        // Lookup 69.
                                                                                                                                                                                                                                                                                        TextView tvSubtitleState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (tvSubtitleState != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tvTitleState;
                                                                                                                                                                                                                                                                                            // Lookup 70, the last TextView.
                                                                                                                                                                                                                                                                                            TextView tvTitleState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (tvTitleState != null) {
                                                                                                                                                                                                                                                                                                id = R.id.vIndicatorNewMessage;
                                                                                                                                                                                                                                                                                                // Lookup 71 has no cast because the field type is
                                                                                                                                                                                                                                                                                                // View. It therefore cannot fail with
                                                                                                                                                                                                                                                                                                // ClassCastException, only with the missing-view
                                                                                                                                                                                                                                                                                                // error.
                                                                                                                                                                                                                                                                                                View vIndicatorNewMessage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (vIndicatorNewMessage != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.view18;
                                                                                                                                                                                                                                                                                                    // Lookup 72, uncast.
                                                                                                                                                                                                                                                                                                    View view18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (view18 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.view20;
                                                                                                                                                                                                                                                                                                        // Lookup 73, uncast.
                                                                                                                                                                                                                                                                                                        View view20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (view20 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.view21;
                                                                                                                                                                                                                                                                                                            // Lookup 74, the last uncast lookup.
                                                                                                                                                                                                                                                                                                            View view21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (view21 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.viewNextSchedule;
                                                                                                                                                                                                                                                                                                                // Lookup 75 returns to a cast, this time to
                                                                                                                                                                                                                                                                                                                // RelativeLayout.
                                                                                                                                                                                                                                                                                                                RelativeLayout viewNextSchedule = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (viewNextSchedule != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.workerBenefitBanner;
                                                                                                                                                                                                                                                                                                                    // Lookup 76, the final one. Only a non-null result
                                                                                                                                                                                                                                                                                                                    // here reaches the constructor.
                                                                                                                                                                                                                                                                                                                    ImageView workerBenefitBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (workerBenefitBanner != null) {
                                                                                                                                                                                                                                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                                                                                                                                                                                                                                        // after all children are found. A root of another
                                                                                                                                                                                                                                                                                                                        // class therefore fails with ClassCastException even
                                                                                                                                                                                                                                                                                                                        // when every child exists.
                                                                                                                                                                                                                                                                                                                        return new FragmentJobBinding(
                                                                                                                                                                                                                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                                                                                                                                                                                                                benefitTitle,
                                                                                                                                                                                                                                                                                                                                btnSeeMore,
                                                                                                                                                                                                                                                                                                                                buttonAction,
                                                                                                                                                                                                                                                                                                                                buttonLeave,
                                                                                                                                                                                                                                                                                                                                buttonNewSchedule,
                                                                                                                                                                                                                                                                                                                                buttonOvertime,
                                                                                                                                                                                                                                                                                                                                buttonReimburse,
                                                                                                                                                                                                                                                                                                                                cardShiftLocation,
                                                                                                                                                                                                                                                                                                                                clAnnouncementBannerBranch,
                                                                                                                                                                                                                                                                                                                                clAnnouncementBannerPartner,
                                                                                                                                                                                                                                                                                                                                clAnnouncementBannerProject,
                                                                                                                                                                                                                                                                                                                                emptyState,
                                                                                                                                                                                                                                                                                                                                flButtonHelp,
                                                                                                                                                                                                                                                                                                                                frameBanner,
                                                                                                                                                                                                                                                                                                                                frameCurrentShift,
                                                                                                                                                                                                                                                                                                                                frameEmptyState,
                                                                                                                                                                                                                                                                                                                                frameLayout2,
                                                                                                                                                                                                                                                                                                                                frameNextShiftSchedule,
                                                                                                                                                                                                                                                                                                                                frameNoHaveNextShift,
                                                                                                                                                                                                                                                                                                                                frameProject,
                                                                                                                                                                                                                                                                                                                                frameRequest,
                                                                                                                                                                                                                                                                                                                                frameStatus,
                                                                                                                                                                                                                                                                                                                                frameTempStatusBar,
                                                                                                                                                                                                                                                                                                                                frameWithShift,
                                                                                                                                                                                                                                                                                                                                frameWithoutShift,
                                                                                                                                                                                                                                                                                                                                frameWorkingClaim,
                                                                                                                                                                                                                                                                                                                                frameWorkingEnd,
                                                                                                                                                                                                                                                                                                                                imageOverTime,
                                                                                                                                                                                                                                                                                                                                imageProfile,
                                                                                                                                                                                                                                                                                                                                imageReimburse,
                                                                                                                                                                                                                                                                                                                                imageStatus,
                                                                                                                                                                                                                                                                                                                                imageView12,
                                                                                                                                                                                                                                                                                                                                imageView14,
                                                                                                                                                                                                                                                                                                                                imageView8,
                                                                                                                                                                                                                                                                                                                                layoutEmptyStateNoJob,
                                                                                                                                                                                                                                                                                                                                layoutPartnerSection,
                                                                                                                                                                                                                                                                                                                                layoutTaskReport,
                                                                                                                                                                                                                                                                                                                                llBenefit,
                                                                                                                                                                                                                                                                                                                                recyclerViewJobList,
                                                                                                                                                                                                                                                                                                                                recyclerViewJobNextSchList,
                                                                                                                                                                                                                                                                                                                                refreshPage,
                                                                                                                                                                                                                                                                                                                                textAgentName,
                                                                                                                                                                                                                                                                                                                                textBannerTitle,
                                                                                                                                                                                                                                                                                                                                textBranchName,
                                                                                                                                                                                                                                                                                                                                textClientName,
                                                                                                                                                                                                                                                                                                                                textDateToday,
                                                                                                                                                                                                                                                                                                                                textEndTime,
                                                                                                                                                                                                                                                                                                                                textEndTimeTitle,
                                                                                                                                                                                                                                                                                                                                textFinishedAssignment,
                                                                                                                                                                                                                                                                                                                                textLastUpdate,
                                                                                                                                                                                                                                                                                                                                textMoreSchedule,
                                                                                                                                                                                                                                                                                                                                textNextShift,
                                                                                                                                                                                                                                                                                                                                textProjectTitle,
                                                                                                                                                                                                                                                                                                                                textShiftDate,
                                                                                                                                                                                                                                                                                                                                textShiftLocation,
                                                                                                                                                                                                                                                                                                                                textShiftName,
                                                                                                                                                                                                                                                                                                                                textStartTime,
                                                                                                                                                                                                                                                                                                                                textStartTimeTitle,
                                                                                                                                                                                                                                                                                                                                textStatus,
                                                                                                                                                                                                                                                                                                                                textTimeToday,
                                                                                                                                                                                                                                                                                                                                textTitleNextSch,
                                                                                                                                                                                                                                                                                                                                textTotalTarget,
                                                                                                                                                                                                                                                                                                                                textUnfinishedAssignment,
                                                                                                                                                                                                                                                                                                                                textView,
                                                                                                                                                                                                                                                                                                                                textView4,
                                                                                                                                                                                                                                                                                                                                textWithoutShiftTitle,
                                                                                                                                                                                                                                                                                                                                textWorkingEndTitle,
                                                                                                                                                                                                                                                                                                                                tvCheckInTime,
                                                                                                                                                                                                                                                                                                                                tvSubtitleState,
                                                                                                                                                                                                                                                                                                                                tvTitleState,
                                                                                                                                                                                                                                                                                                                                vIndicatorNewMessage,
                                                                                                                                                                                                                                                                                                                                view18,
                                                                                                                                                                                                                                                                                                                                view20,
                                                                                                                                                                                                                                                                                                                                view21,
                                                                                                                                                                                                                                                                                                                                viewNextSchedule,
                                                                                                                                                                                                                                                                                                                                workerBenefitBanner);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of a failed null check. id holds that check's ID, so
        // getResourceName returns a name of the form package:type/entry; for example, a missing
        // btn_see_more gives a name ending in id/btn_see_more. If the ID is not a valid resource,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate and its callers need no throws clause. The
        // message joins a fixed prefix with the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
