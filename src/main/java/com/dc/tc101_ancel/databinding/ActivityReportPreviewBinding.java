package com.dc.tc101_ancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dc.tc101_ancel.R;
import com.dc.tc101_ancel.util.widget.WatermarkView;

/**
 * Holds one final reference to each bound view in the activity_report_preview layout, plus a
 * nested binding for the included print preview. Every field is set once in the constructor. When
 * built through bind or inflate, none is null.
 */
public final class ActivityReportPreviewBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView groupFirstFirst;

   @NonNull
   public final TextView groupFirstSecond;

   @NonNull
   public final TextView groupFirstThird;

   @NonNull
   public final TextView groupFirstFourth;

   @NonNull
   public final View viScanningRedLine;

   @NonNull
   public final ConstraintLayout groupMiddleFirst;

   @NonNull
   public final ConstraintLayout groupMiddleSecond;

   @NonNull
   public final ConstraintLayout groupMiddleThird;

   @NonNull
   public final ConstraintLayout groupMiddleFourth;

   @NonNull
   public final TextView groupLastFirst;

   @NonNull
   public final TextView groupLastSecond;

   @NonNull
   public final TextView groupLastThird;

   @NonNull
   public final TextView groupLastFourth;

   @NonNull
   public final Group grpReportResultTitle;

   @NonNull
   public final Group grpReportRemarkTitle;

   @NonNull
   public final Group grpReportQrcertTitle;

   @NonNull
   public final Group grpBodyfatTitle;

   @NonNull
   public final Group grpReportSchemeTile;

   @NonNull
   public final Group grpReportInstituteTitle;

   @NonNull
   public final Group grpReportFullTitle;

   @NonNull
   public final Guideline glOne;

   @NonNull
   public final Guideline glTwo;

   @NonNull
   public final Guideline glThree;

   @NonNull
   public final Guideline glFour;

   @NonNull
   public final Guideline glFive;

   @NonNull
   public final Guideline glSix;

   @NonNull
   public final Guideline glSeven;

   @NonNull
   public final Guideline glEight;

   @NonNull
   public final Guideline glNine;

   @NonNull
   public final Guideline glTen;

   @NonNull
   public final Guideline glEleven;

   @NonNull
   public final Guideline gnTwelve;

   @NonNull
   public final ImageView imgvQrcode;

   @NonNull
   public final View viUserRed;

   /**
    * A binding object rather than a View. Its own fields reach the views of the included layout.
    * Its root is the view found with ID print_preview.
    */
   @NonNull
   public final ActivityReportPrint2PreviewBinding printPreview;

   @NonNull
   public final TextView tvPrintResultPatientId;

   @NonNull
   public final TextView tvPrintResultNameTitle;

   @NonNull
   public final TextView tvPrintResultPatientName;

   @NonNull
   public final TextView tvPrintResultSexTitle;

   @NonNull
   public final TextView tvPrintResultPatientSex;

   @NonNull
   public final TextView tvPrintResultAgeTitle;

   @NonNull
   public final TextView tvPrintResultPatientAge;

   @NonNull
   public final RecyclerView rvBodyfatContent;

   /**
    * Looked up as a child of the layout root, not as the root itself. The bound views are found by
    * ID wherever they sit below rootView, including inside this scroll view.
    */
   @NonNull
   public final NestedScrollView svReportPreview;

   @NonNull
   public final Space spaceFirst;

   @NonNull
   public final Space spaceSecond;

   @NonNull
   public final Space spaceThird;

   @NonNull
   public final Space spaceFourth;

   @NonNull
   public final TextView tvPrintReportFourTitle;

   @NonNull
   public final TextView tvPrintCreationTimeTitle;

   @NonNull
   public final TextView tvPrintCreationTime;

   @NonNull
   public final View viUserGreen;

   @NonNull
   public final TextView tvPrintReportFourTitleContent;

   @NonNull
   public final TextView tvPrintCreationTimeName;

   @NonNull
   public final View viBlue;

   @NonNull
   public final View viGreen;

   @NonNull
   public final View viBlack;

   @NonNull
   public final View viWhite;

   @NonNull
   public final View viGray;

   @NonNull
   public final View viBrown;

   @NonNull
   public final WatermarkView watermark;

   /**
    * Many arguments share a type (TextView, View, Guideline, Group, Space), and bind passes them
    * by position. Swapping two same-typed arguments here or at the call in bind still compiles,
    * but it wires a field to the wrong view. The parameter order must stay in step with that call.
    */
   public ActivityReportPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupFirstFirst,
           @NonNull TextView groupFirstSecond, @NonNull TextView groupFirstThird,
           @NonNull TextView groupFirstFourth, @NonNull View viScanningRedLine,
           @NonNull ConstraintLayout groupMiddleFirst, @NonNull ConstraintLayout groupMiddleSecond,
           @NonNull ConstraintLayout groupMiddleThird, @NonNull ConstraintLayout groupMiddleFourth,
           @NonNull TextView groupLastFirst, @NonNull TextView groupLastSecond,
           @NonNull TextView groupLastThird, @NonNull TextView groupLastFourth,
           @NonNull Group grpReportResultTitle, @NonNull Group grpReportRemarkTitle,
           @NonNull Group grpReportQrcertTitle, @NonNull Group grpBodyfatTitle,
           @NonNull Group grpReportSchemeTile, @NonNull Group grpReportInstituteTitle,
           @NonNull Group grpReportFullTitle, @NonNull Guideline glOne, @NonNull Guideline glTwo,
           @NonNull Guideline glThree, @NonNull Guideline glFour, @NonNull Guideline glFive,
           @NonNull Guideline glSix, @NonNull Guideline glSeven, @NonNull Guideline glEight,
           @NonNull Guideline glNine, @NonNull Guideline glTen, @NonNull Guideline glEleven,
           @NonNull Guideline gnTwelve, @NonNull ImageView imgvQrcode, @NonNull View viUserRed,
           @NonNull ActivityReportPrint2PreviewBinding printPreview,
           @NonNull TextView tvPrintResultPatientId, @NonNull TextView tvPrintResultNameTitle,
           @NonNull TextView tvPrintResultPatientName, @NonNull TextView tvPrintResultSexTitle,
           @NonNull TextView tvPrintResultPatientSex, @NonNull TextView tvPrintResultAgeTitle,
           @NonNull TextView tvPrintResultPatientAge, @NonNull RecyclerView rvBodyfatContent,
           @NonNull NestedScrollView svReportPreview, @NonNull Space spaceFirst,
           @NonNull Space spaceSecond, @NonNull Space spaceThird, @NonNull Space spaceFourth,
           @NonNull TextView tvPrintReportFourTitle, @NonNull TextView tvPrintCreationTimeTitle,
           @NonNull TextView tvPrintCreationTime, @NonNull View viUserGreen,
           @NonNull TextView tvPrintReportFourTitleContent,
           @NonNull TextView tvPrintCreationTimeName, @NonNull View viBlue, @NonNull View viGreen,
           @NonNull View viBlack, @NonNull View viWhite, @NonNull View viGray,
           @NonNull View viBrown, @NonNull WatermarkView watermark) {
      this.rootView = rootView;
      this.groupFirstFirst = groupFirstFirst;
      this.groupFirstSecond = groupFirstSecond;
      this.groupFirstThird = groupFirstThird;
      this.groupFirstFourth = groupFirstFourth;
      this.viScanningRedLine = viScanningRedLine;
      this.groupMiddleFirst = groupMiddleFirst;
      this.groupMiddleSecond = groupMiddleSecond;
      this.groupMiddleThird = groupMiddleThird;
      this.groupMiddleFourth = groupMiddleFourth;
      this.groupLastFirst = groupLastFirst;
      this.groupLastSecond = groupLastSecond;
      this.groupLastThird = groupLastThird;
      this.groupLastFourth = groupLastFourth;
      this.grpReportResultTitle = grpReportResultTitle;
      this.grpReportRemarkTitle = grpReportRemarkTitle;
      this.grpReportQrcertTitle = grpReportQrcertTitle;
      this.grpBodyfatTitle = grpBodyfatTitle;
      this.grpReportSchemeTile = grpReportSchemeTile;
      this.grpReportInstituteTitle = grpReportInstituteTitle;
      this.grpReportFullTitle = grpReportFullTitle;
      this.glOne = glOne;
      this.glTwo = glTwo;
      this.glThree = glThree;
      this.glFour = glFour;
      this.glFive = glFive;
      this.glSix = glSix;
      this.glSeven = glSeven;
      this.glEight = glEight;
      this.glNine = glNine;
      this.glTen = glTen;
      this.glEleven = glEleven;
      this.gnTwelve = gnTwelve;
      this.imgvQrcode = imgvQrcode;
      this.viUserRed = viUserRed;
      this.printPreview = printPreview;
      this.tvPrintResultPatientId = tvPrintResultPatientId;
      this.tvPrintResultNameTitle = tvPrintResultNameTitle;
      this.tvPrintResultPatientName = tvPrintResultPatientName;
      this.tvPrintResultSexTitle = tvPrintResultSexTitle;
      this.tvPrintResultPatientSex = tvPrintResultPatientSex;
      this.tvPrintResultAgeTitle = tvPrintResultAgeTitle;
      this.tvPrintResultPatientAge = tvPrintResultPatientAge;
      this.rvBodyfatContent = rvBodyfatContent;
      this.svReportPreview = svReportPreview;
      this.spaceFirst = spaceFirst;
      this.spaceSecond = spaceSecond;
      this.spaceThird = spaceThird;
      this.spaceFourth = spaceFourth;
      this.tvPrintReportFourTitle = tvPrintReportFourTitle;
      this.tvPrintCreationTimeTitle = tvPrintCreationTimeTitle;
      this.tvPrintCreationTime = tvPrintCreationTime;
      this.viUserGreen = viUserGreen;
      this.tvPrintReportFourTitleContent = tvPrintReportFourTitleContent;
      this.tvPrintCreationTimeName = tvPrintCreationTimeName;
      this.viBlue = viBlue;
      this.viGreen = viGreen;
      this.viBlack = viBlack;
      this.viWhite = viWhite;
      this.viGray = viGray;
      this.viBrown = viBrown;
      this.watermark = watermark;
   }

   /**
    * Returns the same ConstraintLayout passed to the constructor, the layout root that callers
    * attach or hand to setContentView.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up every bound view below rootView in a fixed order and fails on the first one not
    * found. rootView must be the root of activity_report_preview, and it must be a
    * ConstraintLayout. The ViewBindings lookups search the children of rootView, so rootView's own
    * ID is never checked.
    */
   @NonNull
   public static ActivityReportPreviewBinding bind(@NonNull View rootView) {
      // Each step writes the ID it is about to look up into viewId before the lookup. When the
      // throw at the end runs, viewId therefore names the view that was missing. A new lookup
      // added without setting viewId first would report the previous view's ID instead.
      int viewId;
      // Any missing view leaves this block and is reported by its ID below.
      missingView: {
         // The first four text views are checked with an explicit break. Their order here decides
         // which ID is reported when more than one of them is absent.
         viewId = R.id.group_first_first;
         TextView _v_groupFirstFirst = ViewBindings.findChildViewById(rootView, viewId);
         if (_v_groupFirstFirst == null) {
            break missingView;
         }
         TextView groupFirstFirst = (TextView)_v_groupFirstFirst;
         viewId = R.id.group_first_second;
         TextView _v_groupFirstSecond = ViewBindings.findChildViewById(rootView, viewId);
         if (_v_groupFirstSecond == null) {
            break missingView;
         }
         TextView groupFirstSecond = (TextView)_v_groupFirstSecond;
         viewId = R.id.group_first_third;
         TextView _v_groupFirstThird = ViewBindings.findChildViewById(rootView, viewId);
         if (_v_groupFirstThird == null) {
            break missingView;
         }
         TextView groupFirstThird = (TextView)_v_groupFirstThird;
         viewId = R.id.group_first_fourth;
         TextView _v_groupFirstFourth = ViewBindings.findChildViewById(rootView, viewId);
         if (_v_groupFirstFourth == null) {
            break missingView;
         }
         TextView groupFirstFourth = (TextView)_v_groupFirstFourth;
         viewId = R.id.vi_scanning_red_line;
         View _v_viScanningRedLine = ViewBindings.findChildViewById(rootView, viewId);
         // A non-null check that wraps the rest of the method is the same as a break on null.
         // Either way a missing view falls out of the labelled block and reaches the throw with
         // viewId still set to that view. Both forms stop at the first missing view, so a layout
         // missing several views reports only the earliest one in this lookup order.
         if (_v_viScanningRedLine != null) {
            View viScanningRedLine = (View)_v_viScanningRedLine;
            viewId = R.id.group_middle_first;
            // The cast on each lookup assumes the view with this ID has the declared class. If the
            // layout declares another class for the ID, this line throws ClassCastException rather
            // than taking the missing-view path.
            ConstraintLayout _v_groupMiddleFirst = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
            if (_v_groupMiddleFirst != null) {
               ConstraintLayout groupMiddleFirst = (ConstraintLayout)_v_groupMiddleFirst;
               viewId = R.id.group_middle_second;
               ConstraintLayout _v_groupMiddleSecond = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
               if (_v_groupMiddleSecond != null) {
                  ConstraintLayout groupMiddleSecond = (ConstraintLayout)_v_groupMiddleSecond;
                  viewId = R.id.group_middle_third;
                  ConstraintLayout _v_groupMiddleThird = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
                  if (_v_groupMiddleThird != null) {
                     ConstraintLayout groupMiddleThird = (ConstraintLayout)_v_groupMiddleThird;
                     viewId = R.id.group_middle_fourth;
                     ConstraintLayout _v_groupMiddleFourth = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
                     if (_v_groupMiddleFourth != null) {
                        ConstraintLayout groupMiddleFourth = (ConstraintLayout)_v_groupMiddleFourth;
                        // From here the explicit break form resumes. It behaves the same as the
                        // enclosing non-null checks: a null lookup leaves the labelled block with
                        // viewId naming this view.
                        viewId = R.id.group_last_first;
                        TextView _v_groupLastFirst = ViewBindings.findChildViewById(rootView, viewId);
                        if (_v_groupLastFirst == null) {
                           break missingView;
                        }
                        TextView groupLastFirst = (TextView)_v_groupLastFirst;
                        viewId = R.id.group_last_second;
                        TextView _v_groupLastSecond = ViewBindings.findChildViewById(rootView, viewId);
                        if (_v_groupLastSecond == null) {
                           break missingView;
                        }
                        TextView groupLastSecond = (TextView)_v_groupLastSecond;
                        viewId = R.id.group_last_third;
                        TextView _v_groupLastThird = ViewBindings.findChildViewById(rootView, viewId);
                        if (_v_groupLastThird == null) {
                           break missingView;
                        }
                        TextView groupLastThird = (TextView)_v_groupLastThird;
                        viewId = R.id.group_last_fourth;
                        TextView _v_groupLastFourth = ViewBindings.findChildViewById(rootView, viewId);
                        if (_v_groupLastFourth == null) {
                           break missingView;
                        }
                        TextView groupLastFourth = (TextView)_v_groupLastFourth;
                        // Groups are looked up by their own IDs. Only the Group objects are bound
                        // here, so changing which views a group references does not affect this
                        // method.
                        viewId = R.id.grp_report_result_title;
                        Group _v_grpReportResultTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                        if (_v_grpReportResultTitle != null) {
                           Group grpReportResultTitle = (Group)_v_grpReportResultTitle;
                           viewId = R.id.grp_report_remark_title;
                           Group _v_grpReportRemarkTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                           if (_v_grpReportRemarkTitle != null) {
                              Group grpReportRemarkTitle = (Group)_v_grpReportRemarkTitle;
                              viewId = R.id.grp_report_qrcert_title;
                              Group _v_grpReportQrcertTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                              if (_v_grpReportQrcertTitle != null) {
                                 Group grpReportQrcertTitle = (Group)_v_grpReportQrcertTitle;
                                 viewId = R.id.grp_bodyfat_title;
                                 Group _v_grpBodyfatTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                                 if (_v_grpBodyfatTitle != null) {
                                    Group grpBodyfatTitle = (Group)_v_grpBodyfatTitle;
                                    viewId = R.id.grp_report_scheme_tile;
                                    Group _v_grpReportSchemeTile = (Group)ViewBindings.findChildViewById(rootView, viewId);
                                    if (_v_grpReportSchemeTile != null) {
                                       Group grpReportSchemeTile = (Group)_v_grpReportSchemeTile;
                                       viewId = R.id.grp_report_institute_title;
                                       Group _v_grpReportInstituteTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                                       if (_v_grpReportInstituteTitle != null) {
                                          Group grpReportInstituteTitle = (Group)_v_grpReportInstituteTitle;
                                          viewId = R.id.grp_report_full_title;
                                          Group _v_grpReportFullTitle = (Group)ViewBindings.findChildViewById(rootView, viewId);
                                          if (_v_grpReportFullTitle != null) {
                                             Group grpReportFullTitle = (Group)_v_grpReportFullTitle;
                                             // The twelve guidelines are looked up like any other
                                             // view. A guideline removed from the layout makes
                                             // bind throw, even though guidelines are never drawn.
                                             viewId = R.id.gl_one;
                                             Guideline _v_glOne = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                             if (_v_glOne != null) {
                                                Guideline glOne = (Guideline)_v_glOne;
                                                viewId = R.id.gl_two;
                                                Guideline _v_glTwo = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                if (_v_glTwo != null) {
                                                   Guideline glTwo = (Guideline)_v_glTwo;
                                                   viewId = R.id.gl_three;
                                                   Guideline _v_glThree = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                   if (_v_glThree != null) {
                                                      Guideline glThree = (Guideline)_v_glThree;
                                                      viewId = R.id.gl_four;
                                                      Guideline _v_glFour = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                      if (_v_glFour != null) {
                                                         Guideline glFour = (Guideline)_v_glFour;
                                                         viewId = R.id.gl_five;
                                                         Guideline _v_glFive = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                         if (_v_glFive != null) {
                                                            Guideline glFive = (Guideline)_v_glFive;
                                                            viewId = R.id.gl_six;
                                                            Guideline _v_glSix = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                            if (_v_glSix != null) {
                                                               Guideline glSix = (Guideline)_v_glSix;
                                                               viewId = R.id.gl_seven;
                                                               Guideline _v_glSeven = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                               if (_v_glSeven != null) {
                                                                  Guideline glSeven = (Guideline)_v_glSeven;
                                                                  viewId = R.id.gl_eight;
                                                                  Guideline _v_glEight = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                                  if (_v_glEight != null) {
                                                                     Guideline glEight = (Guideline)_v_glEight;
                                                                     viewId = R.id.gl_nine;
                                                                     Guideline _v_glNine = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                                     if (_v_glNine != null) {
                                                                        Guideline glNine = (Guideline)_v_glNine;
                                                                        viewId = R.id.gl_ten;
                                                                        Guideline _v_glTen = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (_v_glTen != null) {
                                                                           Guideline glTen = (Guideline)_v_glTen;
                                                                           viewId = R.id.gl_eleven;
                                                                           Guideline _v_glEleven = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                                           if (_v_glEleven != null) {
                                                                              Guideline glEleven = (Guideline)_v_glEleven;
                                                                              // The ID looked up is gn_twelve, matching the field
                                                                              // gnTwelve. Renaming the ID in the layout requires
                                                                              // changing this constant and the field together.
                                                                              viewId = R.id.gn_twelve;
                                                                              Guideline _v_gnTwelve = (Guideline)ViewBindings.findChildViewById(rootView, viewId);
                                                                              if (_v_gnTwelve != null) {
                                                                                 Guideline gnTwelve = (Guideline)_v_gnTwelve;
                                                                                 viewId = R.id.imgv_qrcode;
                                                                                 ImageView _v_imgvQrcode = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
                                                                                 if (_v_imgvQrcode != null) {
                                                                                    ImageView imgvQrcode = (ImageView)_v_imgvQrcode;
                                                                                    viewId = R.id.vi_user_red;
                                                                                    View _v_viUserRed = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (_v_viUserRed != null) {
                                                                                       View viUserRed = (View)_v_viUserRed;
                                                                                       viewId = R.id.print_preview;
                                                                                       View _v_printPreview = ViewBindings.findChildViewById(rootView, viewId);
                                                                                       if (_v_printPreview != null) {
                                                                                          // The found view is not stored as a plain View. It
                                                                                          // is handed to the included layout's own binding
                                                                                          // class. Views inside it are looked up by that
                                                                                          // class's bind, not by this method. This method
                                                                                          // checks only that the include's root with ID
                                                                                          // print_preview exists.
                                                                                          ActivityReportPrint2PreviewBinding printPreview = ActivityReportPrint2PreviewBinding.bind((View)_v_printPreview);
                                                                                          viewId = R.id.tv_print_result_patient_id;
                                                                                          TextView _v_tvPrintResultPatientId = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultPatientId == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultPatientId = (TextView)_v_tvPrintResultPatientId;
                                                                                          viewId = R.id.tv_print_result_name_title;
                                                                                          TextView _v_tvPrintResultNameTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultNameTitle == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultNameTitle = (TextView)_v_tvPrintResultNameTitle;
                                                                                          viewId = R.id.tv_print_result_patient_name;
                                                                                          TextView _v_tvPrintResultPatientName = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultPatientName == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultPatientName = (TextView)_v_tvPrintResultPatientName;
                                                                                          viewId = R.id.tv_print_result_sex_title;
                                                                                          TextView _v_tvPrintResultSexTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultSexTitle == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultSexTitle = (TextView)_v_tvPrintResultSexTitle;
                                                                                          viewId = R.id.tv_print_result_patient_sex;
                                                                                          TextView _v_tvPrintResultPatientSex = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultPatientSex == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultPatientSex = (TextView)_v_tvPrintResultPatientSex;
                                                                                          viewId = R.id.tv_print_result_age_title;
                                                                                          TextView _v_tvPrintResultAgeTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultAgeTitle == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultAgeTitle = (TextView)_v_tvPrintResultAgeTitle;
                                                                                          viewId = R.id.tv_print_result_patient_age;
                                                                                          TextView _v_tvPrintResultPatientAge = ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_tvPrintResultPatientAge == null) {
                                                                                             break missingView;
                                                                                          }
                                                                                          TextView tvPrintResultPatientAge = (TextView)_v_tvPrintResultPatientAge;
                                                                                          viewId = R.id.rv_bodyfat_content;
                                                                                          RecyclerView _v_rvBodyfatContent = (RecyclerView)ViewBindings.findChildViewById(rootView, viewId);
                                                                                          if (_v_rvBodyfatContent != null) {
                                                                                             RecyclerView rvBodyfatContent = (RecyclerView)_v_rvBodyfatContent;
                                                                                             viewId = R.id.sv_report_preview;
                                                                                             NestedScrollView _v_svReportPreview = (NestedScrollView)ViewBindings.findChildViewById(rootView, viewId);
                                                                                             if (_v_svReportPreview != null) {
                                                                                                NestedScrollView svReportPreview = (NestedScrollView)_v_svReportPreview;
                                                                                                // Space views are required like any other view.
                                                                                                // Removing one from the layout makes bind throw with
                                                                                                // its ID.
                                                                                                viewId = R.id.space_first;
                                                                                                Space _v_spaceFirst = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (_v_spaceFirst != null) {
                                                                                                   Space spaceFirst = (Space)_v_spaceFirst;
                                                                                                   viewId = R.id.space_second;
                                                                                                   Space _v_spaceSecond = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                   if (_v_spaceSecond != null) {
                                                                                                      Space spaceSecond = (Space)_v_spaceSecond;
                                                                                                      viewId = R.id.space_third;
                                                                                                      Space _v_spaceThird = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                      if (_v_spaceThird != null) {
                                                                                                         Space spaceThird = (Space)_v_spaceThird;
                                                                                                         viewId = R.id.space_fourth;
                                                                                                         Space _v_spaceFourth = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                         if (_v_spaceFourth != null) {
                                                                                                            Space spaceFourth = (Space)_v_spaceFourth;
                                                                                                            viewId = R.id.tv_print_report_four_title;
                                                                                                            TextView _v_tvPrintReportFourTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (_v_tvPrintReportFourTitle == null) {
                                                                                                               break missingView;
                                                                                                            }
                                                                                                            TextView tvPrintReportFourTitle = (TextView)_v_tvPrintReportFourTitle;
                                                                                                            viewId = R.id.tv_print_creation_time_title;
                                                                                                            TextView _v_tvPrintCreationTimeTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (_v_tvPrintCreationTimeTitle == null) {
                                                                                                               break missingView;
                                                                                                            }
                                                                                                            TextView tvPrintCreationTimeTitle = (TextView)_v_tvPrintCreationTimeTitle;
                                                                                                            viewId = R.id.tv_print_creation_time;
                                                                                                            TextView _v_tvPrintCreationTime = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (_v_tvPrintCreationTime == null) {
                                                                                                               break missingView;
                                                                                                            }
                                                                                                            TextView tvPrintCreationTime = (TextView)_v_tvPrintCreationTime;
                                                                                                            viewId = R.id.vi_user_green;
                                                                                                            View _v_viUserGreen = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (_v_viUserGreen != null) {
                                                                                                               View viUserGreen = (View)_v_viUserGreen;
                                                                                                               viewId = R.id.tv_print_report_four_title_content;
                                                                                                               TextView _v_tvPrintReportFourTitleContent = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                               if (_v_tvPrintReportFourTitleContent == null) {
                                                                                                                  break missingView;
                                                                                                               }
                                                                                                               TextView tvPrintReportFourTitleContent = (TextView)_v_tvPrintReportFourTitleContent;
                                                                                                               viewId = R.id.tv_print_creation_time_name;
                                                                                                               TextView _v_tvPrintCreationTimeName = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                               if (_v_tvPrintCreationTimeName == null) {
                                                                                                                  break missingView;
                                                                                                               }
                                                                                                               TextView tvPrintCreationTimeName = (TextView)_v_tvPrintCreationTimeName;
                                                                                                               viewId = R.id.vi_blue;
                                                                                                               View _v_viBlue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                               if (_v_viBlue != null) {
                                                                                                                  View viBlue = (View)_v_viBlue;
                                                                                                                  viewId = R.id.vi_green;
                                                                                                                  View _v_viGreen = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                  if (_v_viGreen != null) {
                                                                                                                     View viGreen = (View)_v_viGreen;
                                                                                                                     viewId = R.id.vi_black;
                                                                                                                     View _v_viBlack = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                     if (_v_viBlack != null) {
                                                                                                                        View viBlack = (View)_v_viBlack;
                                                                                                                        viewId = R.id.vi_white;
                                                                                                                        View _v_viWhite = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (_v_viWhite != null) {
                                                                                                                           View viWhite = (View)_v_viWhite;
                                                                                                                           viewId = R.id.vi_gray;
                                                                                                                           View _v_viGray = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                           if (_v_viGray != null) {
                                                                                                                              View viGray = (View)_v_viGray;
                                                                                                                              viewId = R.id.vi_brown;
                                                                                                                              View _v_viBrown = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                              if (_v_viBrown != null) {
                                                                                                                                 View viBrown = (View)_v_viBrown;
                                                                                                                                 viewId = R.id.watermark;
                                                                                                                                 // WatermarkView is an app class. The view with ID
                                                                                                                                 // watermark must be declared as WatermarkView or a
                                                                                                                                 // subclass, or the cast here throws.
                                                                                                                                 WatermarkView _v_watermark = (WatermarkView)ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                 if (_v_watermark != null) {
                                                                                                                                    WatermarkView watermark = (WatermarkView)_v_watermark;
                                                                                                                                    // This is the only return. Every lookup above has
                                                                                                                                    // succeeded by this point, so every argument is
                                                                                                                                    // non-null, matching the @NonNull fields. The cast
                                                                                                                                    // of rootView to ConstraintLayout happens only after
                                                                                                                                    // all children are found. A root of any other type
                                                                                                                                    // therefore fails here with a ClassCastException,
                                                                                                                                    // not with the missing-view error.
                                                                                                                                    return new ActivityReportPreviewBinding((ConstraintLayout)rootView, groupFirstFirst, groupFirstSecond, groupFirstThird, groupFirstFourth, viScanningRedLine, groupMiddleFirst, groupMiddleSecond, groupMiddleThird, groupMiddleFourth, groupLastFirst, groupLastSecond, groupLastThird, groupLastFourth, grpReportResultTitle, grpReportRemarkTitle, grpReportQrcertTitle, grpBodyfatTitle, grpReportSchemeTile, grpReportInstituteTitle, grpReportFullTitle, glOne, glTwo, glThree, glFour, glFive, glSix, glSeven, glEight, glNine, glTen, glEleven, gnTwelve, imgvQrcode, viUserRed, printPreview, tvPrintResultPatientId, tvPrintResultNameTitle, tvPrintResultPatientName, tvPrintResultSexTitle, tvPrintResultPatientSex, tvPrintResultAgeTitle, tvPrintResultPatientAge, rvBodyfatContent, svReportPreview, spaceFirst, spaceSecond, spaceThird, spaceFourth, tvPrintReportFourTitle, tvPrintCreationTimeTitle, tvPrintCreationTime, viUserGreen, tvPrintReportFourTitleContent, tvPrintCreationTimeName, viBlue, viGreen, viBlack, viWhite, viGray, viBrown, watermark);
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

      // Reached only after a lookup returned null. Because viewId always holds an R.id constant,
      // getResourceName is given an ID from this app's resources. The NullPointerException type is
      // what callers see for a layout missing any bound view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
   }

   /**
    * Equivalent to calling the three-argument form with no parent and no attaching.
    */
   @NonNull
   public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_* attributes have no parent to resolve against, so
      // LayoutInflater does not apply them. The root is also left detached. The caller is expected
      // to attach it, for example through setContentView.
      return inflate(inflater, null, false);
   }

   /**
    * Precondition: parent may be null only when attachToParent is false.
    */
   @NonNull
   public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is always inflated with attach set to false. That way inflate returns the
      // layout's own root, which is what bind needs, and not the parent. The parent, when given,
      // is still passed so the root's layout parameters are built for that parent.
      View root = inflater.inflate(R.layout.activity_report_preview, parent, false);
      // When attachToParent is true, parent must not be null, or addView fails here. The root is
      // added before bind runs. If bind then throws, the root has already been added to the
      // parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
