/*
 * Turns layout resource ids into binding objects for views inflated from those layouts, and turns
 * view tag strings back into layout ids. getDataBinder switches on a layout id and passes the view
 * and component to the matching binding class's static bind method. getLayoutId resolves a tag of
 * the form "layout/<name>_0" to the same kind of id, so its result can be fed to getDataBinder.
 * convertBrIdToString reads a one-entry static name table. Instances hold no state, so any
 * instance gives the same answers and the calls need no particular order.
 */
package android.databinding;

import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.databinding.ActivityAboutWeBinding;
import com.rj.sdhs.databinding.ActivityAchievementBinding;
import com.rj.sdhs.databinding.ActivityAchievementNewBinding;
import com.rj.sdhs.databinding.ActivityAddFriendsBinding;
import com.rj.sdhs.databinding.ActivityAddFriendsNewBinding;
import com.rj.sdhs.databinding.ActivityAddNoteBinding;
import com.rj.sdhs.databinding.ActivityAdviceBackBinding;
import com.rj.sdhs.databinding.ActivityAskBinding;
import com.rj.sdhs.databinding.ActivityAuditionApplyBinding;
import com.rj.sdhs.databinding.ActivityBannerDetailBinding;
import com.rj.sdhs.databinding.ActivityCollectionBinding;
import com.rj.sdhs.databinding.ActivityCommonListBinding;
import com.rj.sdhs.databinding.ActivityContactBinding;
import com.rj.sdhs.databinding.ActivityContentShowBinding;
import com.rj.sdhs.databinding.ActivityCourseForeseeBinding;
import com.rj.sdhs.databinding.ActivityCourseListBinding;
import com.rj.sdhs.databinding.ActivityDetailActivityBinding;
import com.rj.sdhs.databinding.ActivityEditSignUpBinding;
import com.rj.sdhs.databinding.ActivityEdpDetailBinding;
import com.rj.sdhs.databinding.ActivityEdpListBinding;
import com.rj.sdhs.databinding.ActivityEffectBinding;
import com.rj.sdhs.databinding.ActivityFindResourcesBinding;
import com.rj.sdhs.databinding.ActivityForeseeCourseDetailBinding;
import com.rj.sdhs.databinding.ActivityGuideBinding;
import com.rj.sdhs.databinding.ActivityHomePageBinding;
import com.rj.sdhs.databinding.ActivityImproveSignUpBinding;
import com.rj.sdhs.databinding.ActivityImproveSignUpFirstBinding;
import com.rj.sdhs.databinding.ActivityInviteOtherFriendsBinding;
import com.rj.sdhs.databinding.ActivityInvoiceBinding;
import com.rj.sdhs.databinding.ActivityInvoiceHeadBinding;
import com.rj.sdhs.databinding.ActivityLaunchEditBinding;
import com.rj.sdhs.databinding.ActivityLoginBinding;
import com.rj.sdhs.databinding.ActivityMainBinding;
import com.rj.sdhs.databinding.ActivityMakeFriendsBinding;
import com.rj.sdhs.databinding.ActivityMessageBinding;
import com.rj.sdhs.databinding.ActivityMessageDetailBinding;
import com.rj.sdhs.databinding.ActivityModifyPhoneBinding;
import com.rj.sdhs.databinding.ActivityModifyPwdBinding;
import com.rj.sdhs.databinding.ActivityModifyUserInfoBinding;
import com.rj.sdhs.databinding.ActivityMyFriendsBinding;
import com.rj.sdhs.databinding.ActivityNearByPersonBinding;
import com.rj.sdhs.databinding.ActivityNoteListBinding;
import com.rj.sdhs.databinding.ActivityNotesBinding;
import com.rj.sdhs.databinding.ActivityOfficialActivityDetailBinding;
import com.rj.sdhs.databinding.ActivityOnlineCourseDetailBinding;
import com.rj.sdhs.databinding.ActivityOnlineListenerCourseBinding;
import com.rj.sdhs.databinding.ActivityOrderBinding;
import com.rj.sdhs.databinding.ActivityOrderDetailBinding;
import com.rj.sdhs.databinding.ActivityOrderSubmitSuccessBinding;
import com.rj.sdhs.databinding.ActivityPayBinding;
import com.rj.sdhs.databinding.ActivityPrepareOrderBinding;
import com.rj.sdhs.databinding.ActivityPrepareOrderOnlineCourseBinding;
import com.rj.sdhs.databinding.ActivityProblemDetailBinding;
import com.rj.sdhs.databinding.ActivityProjectCourseBinding;
import com.rj.sdhs.databinding.ActivityProjectCourseDetailBinding;
import com.rj.sdhs.databinding.ActivityProjectDetailBinding;
import com.rj.sdhs.databinding.ActivityProtocolBinding;
import com.rj.sdhs.databinding.ActivityPublishAskBinding;
import com.rj.sdhs.databinding.ActivityPublishResourcesBinding;
import com.rj.sdhs.databinding.ActivityPublishResourcesEditBinding;
import com.rj.sdhs.databinding.ActivityQrScanBinding;
import com.rj.sdhs.databinding.ActivityReadDetailBinding;
import com.rj.sdhs.databinding.ActivityRegister1Binding;
import com.rj.sdhs.databinding.ActivityRegister2Binding;
import com.rj.sdhs.databinding.ActivityReportResourceBinding;
import com.rj.sdhs.databinding.ActivityResourcesDetailBinding;
import com.rj.sdhs.databinding.ActivitySafeBinding;
import com.rj.sdhs.databinding.ActivityScanSignSuccessBinding;
import com.rj.sdhs.databinding.ActivitySearchBinding;
import com.rj.sdhs.databinding.ActivitySearchCourseBinding;
import com.rj.sdhs.databinding.ActivitySearchHistoryBinding;
import com.rj.sdhs.databinding.ActivitySeeBigAvatarBinding;
import com.rj.sdhs.databinding.ActivitySeeBigPictureForListBinding;
import com.rj.sdhs.databinding.ActivitySeeNoteBinding;
import com.rj.sdhs.databinding.ActivitySelectBinding;
import com.rj.sdhs.databinding.ActivitySelectIndustryBinding;
import com.rj.sdhs.databinding.ActivitySelectTeacherBinding;
import com.rj.sdhs.databinding.ActivitySeminarCourseDetailBinding;
import com.rj.sdhs.databinding.ActivitySeminarCourseListBinding;
import com.rj.sdhs.databinding.ActivitySettingsBinding;
import com.rj.sdhs.databinding.ActivityShowWebImageBinding;
import com.rj.sdhs.databinding.ActivitySplashBinding;
import com.rj.sdhs.databinding.ActivityStudentGuideBinding;
import com.rj.sdhs.databinding.ActivityTribeBinding;
import com.rj.sdhs.databinding.ActivityTribeDetailBinding;
import com.rj.sdhs.databinding.ActivityUserInfoBinding;
import com.rj.sdhs.databinding.ActivityVerifyApplyBinding;
import com.rj.sdhs.databinding.ActivityVerifySignUpBinding;
import com.rj.sdhs.databinding.FragmentAchievementBinding;
import com.rj.sdhs.databinding.FragmentAchievementForAttendBinding;
import com.rj.sdhs.databinding.FragmentAchievementForAttendNewBinding;
import com.rj.sdhs.databinding.FragmentAchievementForEffectBinding;
import com.rj.sdhs.databinding.FragmentAchievementForEffectNewBinding;
import com.rj.sdhs.databinding.FragmentAchievementForHonorBinding;
import com.rj.sdhs.databinding.FragmentActivityListBinding;
import com.rj.sdhs.databinding.FragmentChatHistoryBinding;
import com.rj.sdhs.databinding.FragmentCollectionBinding;
import com.rj.sdhs.databinding.FragmentCourseBinding;
import com.rj.sdhs.databinding.FragmentForeseeBinding;
import com.rj.sdhs.databinding.FragmentForeseeCourseDetailBottomBinding;
import com.rj.sdhs.databinding.FragmentForeseeCourseDetailTopBinding;
import com.rj.sdhs.databinding.FragmentFriendsBinding;
import com.rj.sdhs.databinding.FragmentHomeBinding;
import com.rj.sdhs.databinding.FragmentMineBinding;
import com.rj.sdhs.databinding.FragmentMyFriendsBinding;
import com.rj.sdhs.databinding.FragmentOrderBinding;
import com.rj.sdhs.databinding.FragmentOtherFriendsBinding;
import com.rj.sdhs.databinding.FragmentProblemAndAskBinding;
import com.rj.sdhs.databinding.FragmentShareNoteBinding;
import com.rj.sdhs.databinding.FragmentStudyNoteBinding;
import com.rj.sdhs.databinding.FragmentSummaryBinding;
import com.rj.sdhs.databinding.FragmentWebViewForCourseBinding;
import com.rj.sdhs.databinding.LayoutFindFriendsHeadBinding;
import com.rj.sdhs.databinding.LayoutHomeHeadBinding;
import com.rj.sdhs.databinding.LayoutMyToolbarBinding;
import com.softgarden.baselibrary.databinding.LayoutRecyclerviewBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. Every lookup here is
 * an instance method, but the class has no instance fields, so a shared instance and a fresh one
 * answer alike.
 */
class DataBinderMapper {
  /**
   * Static final with a literal initializer, so it is a compile-time constant. Code in the package
   * that reads it gets 16 inlined at compile time, so changing the value means recompiling those
   * readers as well.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Takes no arguments and sets nothing, because there are no instance fields. All lookups work
   * from R constants and the static table in InnerBrLookup.
   */
  public DataBinderMapper() {
  }

  /**
   * Maps a layout id to a binding by direct dispatch: the int is matched against R.layout
   * constants, and the matching binding class's static bind(view, bindingComponent) builds the
   * result. The view should be the root inflated from that same layout, but this method never
   * checks it and relies only on layoutId. bindingComponent is passed to bind unchanged, so
   * whatever it holds, null included, is handled by the binding class. An id with no case gives
   * null rather than an exception, so callers must test the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,int layoutId) {
    // Case labels must be compile-time constants and must be distinct, so this switch compiles
    // only while every R.layout field used here is a constant int and no two share a value. Cases
    // run alphabetically by layout name: activity_ first, then fragment_, then layout_. The order
    // has no effect on which case matches, but it makes a missing or doubled entry easy to spot.
    switch(layoutId) {
      // Worked example: passing R.layout.activity_about_we selects this case and returns
      // ActivityAboutWeBinding.bind(view, bindingComponent) at once. No later case is examined,
      // and no break is needed because every case returns. Supporting another layout takes an
      // import, a case here and, for tag lookup, a matching case in getLayoutId.
      case R.layout.activity_about_we:
        return ActivityAboutWeBinding.bind(view, bindingComponent);
      case R.layout.activity_achievement:
        return ActivityAchievementBinding.bind(view, bindingComponent);
      case R.layout.activity_achievement_new:
        return ActivityAchievementNewBinding.bind(view, bindingComponent);
      case R.layout.activity_add_friends:
        return ActivityAddFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_add_friends_new:
        return ActivityAddFriendsNewBinding.bind(view, bindingComponent);
      case R.layout.activity_add_note:
        return ActivityAddNoteBinding.bind(view, bindingComponent);
      case R.layout.activity_advice_back:
        return ActivityAdviceBackBinding.bind(view, bindingComponent);
      case R.layout.activity_ask:
        return ActivityAskBinding.bind(view, bindingComponent);
      case R.layout.activity_audition_apply:
        return ActivityAuditionApplyBinding.bind(view, bindingComponent);
      case R.layout.activity_banner_detail:
        return ActivityBannerDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_collection:
        return ActivityCollectionBinding.bind(view, bindingComponent);
      case R.layout.activity_common_list:
        return ActivityCommonListBinding.bind(view, bindingComponent);
      case R.layout.activity_contact:
        return ActivityContactBinding.bind(view, bindingComponent);
      case R.layout.activity_content_show:
        return ActivityContentShowBinding.bind(view, bindingComponent);
      case R.layout.activity_course_foresee:
        return ActivityCourseForeseeBinding.bind(view, bindingComponent);
      case R.layout.activity_course_list:
        return ActivityCourseListBinding.bind(view, bindingComponent);
      case R.layout.activity_detail_activity:
        return ActivityDetailActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_edit_sign_up:
        return ActivityEditSignUpBinding.bind(view, bindingComponent);
      case R.layout.activity_edp_detail:
        return ActivityEdpDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_edp_list:
        return ActivityEdpListBinding.bind(view, bindingComponent);
      case R.layout.activity_effect:
        return ActivityEffectBinding.bind(view, bindingComponent);
      case R.layout.activity_find_resources:
        return ActivityFindResourcesBinding.bind(view, bindingComponent);
      case R.layout.activity_foresee_course_detail:
        return ActivityForeseeCourseDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_guide:
        return ActivityGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_home_page:
        return ActivityHomePageBinding.bind(view, bindingComponent);
      // Names that share a prefix, such as activity_improve_sign_up and
      // activity_improve_sign_up_first, have no link in this switch. Matching is on the exact int,
      // with no prefix or nearest-match behaviour, so each needs its own case and binding class.
      case R.layout.activity_improve_sign_up:
        return ActivityImproveSignUpBinding.bind(view, bindingComponent);
      case R.layout.activity_improve_sign_up_first:
        return ActivityImproveSignUpFirstBinding.bind(view, bindingComponent);
      case R.layout.activity_invite_other_friends:
        return ActivityInviteOtherFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_invoice:
        return ActivityInvoiceBinding.bind(view, bindingComponent);
      case R.layout.activity_invoice_head:
        return ActivityInvoiceHeadBinding.bind(view, bindingComponent);
      case R.layout.activity_launch_edit:
        return ActivityLaunchEditBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      // The binding class name follows the layout name throughout this switch: activity_main
      // becomes ActivityMainBinding, with the underscores removed and each word capitalized.
      // Keeping that pairing exact matters, because the compiler accepts any existing binding
      // class in any case.
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_make_friends:
        return ActivityMakeFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_message:
        return ActivityMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_message_detail:
        return ActivityMessageDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_modify_phone:
        return ActivityModifyPhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_modify_pwd:
        return ActivityModifyPwdBinding.bind(view, bindingComponent);
      case R.layout.activity_modify_user_info:
        return ActivityModifyUserInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_my_friends:
        return ActivityMyFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_near_by_person:
        return ActivityNearByPersonBinding.bind(view, bindingComponent);
      case R.layout.activity_note_list:
        return ActivityNoteListBinding.bind(view, bindingComponent);
      case R.layout.activity_notes:
        return ActivityNotesBinding.bind(view, bindingComponent);
      case R.layout.activity_official_activity_detail:
        return ActivityOfficialActivityDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_online_course_detail:
        return ActivityOnlineCourseDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_online_listener_course:
        return ActivityOnlineListenerCourseBinding.bind(view, bindingComponent);
      case R.layout.activity_order:
        return ActivityOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_order_submit_success:
        return ActivityOrderSubmitSuccessBinding.bind(view, bindingComponent);
      case R.layout.activity_pay:
        return ActivityPayBinding.bind(view, bindingComponent);
      case R.layout.activity_prepare_order:
        return ActivityPrepareOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_prepare_order_online_course:
        return ActivityPrepareOrderOnlineCourseBinding.bind(view, bindingComponent);
      case R.layout.activity_problem_detail:
        return ActivityProblemDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_project_course:
        return ActivityProjectCourseBinding.bind(view, bindingComponent);
      case R.layout.activity_project_course_detail:
        return ActivityProjectCourseDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_project_detail:
        return ActivityProjectDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_protocol:
        return ActivityProtocolBinding.bind(view, bindingComponent);
      case R.layout.activity_publish_ask:
        return ActivityPublishAskBinding.bind(view, bindingComponent);
      case R.layout.activity_publish_resources:
        return ActivityPublishResourcesBinding.bind(view, bindingComponent);
      case R.layout.activity_publish_resources_edit:
        return ActivityPublishResourcesEditBinding.bind(view, bindingComponent);
      case R.layout.activity_qr_scan:
        return ActivityQrScanBinding.bind(view, bindingComponent);
      case R.layout.activity_read_detail:
        return ActivityReadDetailBinding.bind(view, bindingComponent);
      // activity_register1 and activity_register2 differ only in their last digit, yet they are
      // separate ids with separate binding classes. In getLayoutId the same one-character
      // difference shows up as hash constants exactly 961 apart.
      case R.layout.activity_register1:
        return ActivityRegister1Binding.bind(view, bindingComponent);
      case R.layout.activity_register2:
        return ActivityRegister2Binding.bind(view, bindingComponent);
      case R.layout.activity_report_resource:
        return ActivityReportResourceBinding.bind(view, bindingComponent);
      case R.layout.activity_resources_detail:
        return ActivityResourcesDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_safe:
        return ActivitySafeBinding.bind(view, bindingComponent);
      case R.layout.activity_scan_sign_success:
        return ActivityScanSignSuccessBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_search_course:
        return ActivitySearchCourseBinding.bind(view, bindingComponent);
      case R.layout.activity_search_history:
        return ActivitySearchHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_see_big_avatar:
        return ActivitySeeBigAvatarBinding.bind(view, bindingComponent);
      case R.layout.activity_see_big_picture_for_list:
        return ActivitySeeBigPictureForListBinding.bind(view, bindingComponent);
      case R.layout.activity_see_note:
        return ActivitySeeNoteBinding.bind(view, bindingComponent);
      case R.layout.activity_select:
        return ActivitySelectBinding.bind(view, bindingComponent);
      case R.layout.activity_select_industry:
        return ActivitySelectIndustryBinding.bind(view, bindingComponent);
      case R.layout.activity_select_teacher:
        return ActivitySelectTeacherBinding.bind(view, bindingComponent);
      case R.layout.activity_seminar_course_detail:
        return ActivitySeminarCourseDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_seminar_course_list:
        return ActivitySeminarCourseListBinding.bind(view, bindingComponent);
      case R.layout.activity_settings:
        return ActivitySettingsBinding.bind(view, bindingComponent);
      case R.layout.activity_show_web_image:
        return ActivityShowWebImageBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, bindingComponent);
      case R.layout.activity_student_guide:
        return ActivityStudentGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_tribe:
        return ActivityTribeBinding.bind(view, bindingComponent);
      case R.layout.activity_tribe_detail:
        return ActivityTribeDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_user_info:
        return ActivityUserInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_verify_apply:
        return ActivityVerifyApplyBinding.bind(view, bindingComponent);
      case R.layout.activity_verify_sign_up:
        return ActivityVerifySignUpBinding.bind(view, bindingComponent);
      // The fragment_ layouts start here. Dispatch works the same as for the activity_ entries:
      // only the id decides which bind runs.
      case R.layout.fragment_achievement:
        return FragmentAchievementBinding.bind(view, bindingComponent);
      case R.layout.fragment_achievement_for_attend:
        return FragmentAchievementForAttendBinding.bind(view, bindingComponent);
      case R.layout.fragment_achievement_for_attend_new:
        return FragmentAchievementForAttendNewBinding.bind(view, bindingComponent);
      case R.layout.fragment_achievement_for_effect:
        return FragmentAchievementForEffectBinding.bind(view, bindingComponent);
      case R.layout.fragment_achievement_for_effect_new:
        return FragmentAchievementForEffectNewBinding.bind(view, bindingComponent);
      case R.layout.fragment_achievement_for_honor:
        return FragmentAchievementForHonorBinding.bind(view, bindingComponent);
      case R.layout.fragment_activity_list:
        return FragmentActivityListBinding.bind(view, bindingComponent);
      case R.layout.fragment_chat_history:
        return FragmentChatHistoryBinding.bind(view, bindingComponent);
      case R.layout.fragment_collection:
        return FragmentCollectionBinding.bind(view, bindingComponent);
      case R.layout.fragment_course:
        return FragmentCourseBinding.bind(view, bindingComponent);
      case R.layout.fragment_foresee:
        return FragmentForeseeBinding.bind(view, bindingComponent);
      case R.layout.fragment_foresee_course_detail_bottom:
        return FragmentForeseeCourseDetailBottomBinding.bind(view, bindingComponent);
      case R.layout.fragment_foresee_course_detail_top:
        return FragmentForeseeCourseDetailTopBinding.bind(view, bindingComponent);
      case R.layout.fragment_friends:
        return FragmentFriendsBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_friends:
        return FragmentMyFriendsBinding.bind(view, bindingComponent);
      case R.layout.fragment_order:
        return FragmentOrderBinding.bind(view, bindingComponent);
      case R.layout.fragment_other_friends:
        return FragmentOtherFriendsBinding.bind(view, bindingComponent);
      case R.layout.fragment_problem_and_ask:
        return FragmentProblemAndAskBinding.bind(view, bindingComponent);
      case R.layout.fragment_share_note:
        return FragmentShareNoteBinding.bind(view, bindingComponent);
      case R.layout.fragment_study_note:
        return FragmentStudyNoteBinding.bind(view, bindingComponent);
      case R.layout.fragment_summary:
        return FragmentSummaryBinding.bind(view, bindingComponent);
      case R.layout.fragment_web_view_for_course:
        return FragmentWebViewForCourseBinding.bind(view, bindingComponent);
      // The layout_ entries close the switch and are matched by id in the same way as the
      // activity_ and fragment_ ones.
      case R.layout.layout_find_friends_head:
        return LayoutFindFriendsHeadBinding.bind(view, bindingComponent);
      case R.layout.layout_home_head:
        return LayoutHomeHeadBinding.bind(view, bindingComponent);
      case R.layout.layout_my_toolbar:
        return LayoutMyToolbarBinding.bind(view, bindingComponent);
      // This binding class is imported from com.softgarden.baselibrary.databinding rather than
      // com.rj.sdhs.databinding, but its id is read from com.rj.sdhs.R. The case compiles only
      // while that R exposes a layout_recyclerview constant, so renaming or removing that layout
      // breaks this line.
      case R.layout.layout_recyclerview:
        return LayoutRecyclerviewBinding.bind(view, bindingComponent);
    }
    // Reached only when layoutId matches no case, for example the 0 returned by a failed
    // getLayoutId lookup, or an id with no binding here. Null means "not handled" and is not an
    // error in itself.
    return null;
  }

  /**
   * Overload that takes a set of views as an array. It ignores all three arguments and returns
   * null for every layout, including those the single-view overload handles, so a caller on this
   * path gets no binding from this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,int layoutId) {
    return null;
  }

  /**
   * Resolves a view tag to a layout id in two stages. A switch on String.hashCode selects at most
   * one candidate, then equals against that candidate's full tag confirms it. The whole string
   * must match character for character, including the "layout/" prefix and the "_0" suffix. The
   * method returns the R.layout id on a match and 0 otherwise.
   */
  int getLayoutId(String tag) {
    // A null tag cannot be hashed, so it is answered with 0 before hashCode is called. Without
    // this check a null argument would throw NullPointerException on the next line.
    if (tag == null) {
      return 0;
    }
    // Narrow down by the tag's hash, then confirm with equals to rule out collisions.
    final int code = tag.hashCode();
    // Case constants run in ascending order, from the most negative hash to the largest positive
    // one. Java requires them to be distinct, so two tags that shared a hash would need one case
    // with two equals checks. As written, every case holds exactly one check.
    switch(code) {
      // Every case body is braced and has the same shape: equals on the exact tag, return the id
      // on success, otherwise break. A tag whose hash is -2133192146 lands here. If it equals
      // "layout/activity_invoice_head_0", the method returns R.layout.activity_invoice_head; any
      // other text with that hash falls through to 0.
      case -2133192146: {
        if(tag.equals("layout/activity_invoice_head_0")) {
          return R.layout.activity_invoice_head;
        }
        // break leaves the switch instead of falling into the next case. A string that shares this
        // hash but has different text therefore reaches the final return 0 and is never taken for
        // another layout.
        break;
      }
      case -2103386936: {
        if(tag.equals("layout/activity_course_list_0")) {
          return R.layout.activity_course_list;
        }
        break;
      }
      case -2101402278: {
        if(tag.equals("layout/activity_see_note_0")) {
          return R.layout.activity_see_note;
        }
        break;
      }
      case -2046325441: {
        if(tag.equals("layout/activity_content_show_0")) {
          return R.layout.activity_content_show;
        }
        break;
      }
      case -2031539210: {
        if(tag.equals("layout/fragment_achievement_0")) {
          return R.layout.fragment_achievement;
        }
        break;
      }
      // The register1 and register2 tags differ only in the character two places before the end,
      // '1' against '2', which are one apart. With two characters ("_0") after it, the hash gap is
      // 1 × 31² = 961, and -2016494987 − (-2016495948) is indeed 961.
      case -2016495948: {
        if(tag.equals("layout/activity_register1_0")) {
          return R.layout.activity_register1;
        }
        break;
      }
      // This case sits next to the register1 case only because their hashes are so close. Position
      // in this switch is set by hash value, not by layout name.
      case -2016494987: {
        if(tag.equals("layout/activity_register2_0")) {
          return R.layout.activity_register2;
        }
        break;
      }
      // When the differing text is longer, tags with a common prefix do not get nearby hashes.
      // This tag and "layout/activity_improve_sign_up_0" (case -1067817572) land far apart, unlike
      // the register pair.
      case -2000644403: {
        if(tag.equals("layout/activity_improve_sign_up_first_0")) {
          return R.layout.activity_improve_sign_up_first;
        }
        break;
      }
      case -1990707609: {
        if(tag.equals("layout/activity_resources_detail_0")) {
          return R.layout.activity_resources_detail;
        }
        break;
      }
      case -1947503533: {
        if(tag.equals("layout/fragment_achievement_for_effect_new_0")) {
          return R.layout.fragment_achievement_for_effect_new;
        }
        break;
      }
      case -1887506276: {
        if(tag.equals("layout/activity_launch_edit_0")) {
          return R.layout.activity_launch_edit;
        }
        break;
      }
      case -1810586348: {
        if(tag.equals("layout/activity_protocol_0")) {
          return R.layout.activity_protocol;
        }
        break;
      }
      case -1804227443: {
        if(tag.equals("layout/activity_effect_0")) {
          return R.layout.activity_effect;
        }
        break;
      }
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return R.layout.activity_order;
        }
        break;
      }
      case -1777819909: {
        if(tag.equals("layout/fragment_achievement_for_attend_0")) {
          return R.layout.fragment_achievement_for_attend;
        }
        break;
      }
      case -1659443137: {
        if(tag.equals("layout/activity_ask_0")) {
          return R.layout.activity_ask;
        }
        break;
      }
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
          return R.layout.activity_pay;
        }
        break;
      }
      case -1639619980: {
        if(tag.equals("layout/activity_tribe_0")) {
          return R.layout.activity_tribe;
        }
        break;
      }
      case -1546980180: {
        if(tag.equals("layout/activity_invite_other_friends_0")) {
          return R.layout.activity_invite_other_friends;
        }
        break;
      }
      case -1431825157: {
        if(tag.equals("layout/activity_publish_resources_0")) {
          return R.layout.activity_publish_resources;
        }
        break;
      }
      case -1357877288: {
        if(tag.equals("layout/activity_search_course_0")) {
          return R.layout.activity_search_course;
        }
        break;
      }
      case -1344504817: {
        if(tag.equals("layout/activity_publish_ask_0")) {
          return R.layout.activity_publish_ask;
        }
        break;
      }
      case -1194187100: {
        if(tag.equals("layout/activity_prepare_order_online_course_0")) {
          return R.layout.activity_prepare_order_online_course;
        }
        break;
      }
      case -1178121085: {
        if(tag.equals("layout/activity_detail_activity_0")) {
          return R.layout.activity_detail_activity;
        }
        break;
      }
      case -1150686843: {
        if(tag.equals("layout/activity_message_detail_0")) {
          return R.layout.activity_message_detail;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1067817572: {
        if(tag.equals("layout/activity_improve_sign_up_0")) {
          return R.layout.activity_improve_sign_up;
        }
        break;
      }
      case -1017275138: {
        if(tag.equals("layout/activity_tribe_detail_0")) {
          return R.layout.activity_tribe_detail;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return R.layout.fragment_mine;
        }
        break;
      }
      case -957910110: {
        if(tag.equals("layout/activity_near_by_person_0")) {
          return R.layout.activity_near_by_person;
        }
        break;
      }
      case -868090361: {
        if(tag.equals("layout/activity_select_industry_0")) {
          return R.layout.activity_select_industry;
        }
        break;
      }
      case -847712259: {
        if(tag.equals("layout/activity_project_course_0")) {
          return R.layout.activity_project_course;
        }
        break;
      }
      case -798179140: {
        if(tag.equals("layout/activity_see_big_picture_for_list_0")) {
          return R.layout.activity_see_big_picture_for_list;
        }
        break;
      }
      case -670946919: {
        if(tag.equals("layout/activity_modify_user_info_0")) {
          return R.layout.activity_modify_user_info;
        }
        break;
      }
      case -604565051: {
        if(tag.equals("layout/activity_online_course_detail_0")) {
          return R.layout.activity_online_course_detail;
        }
        break;
      }
      case -529633474: {
        if(tag.equals("layout/activity_my_friends_0")) {
          return R.layout.activity_my_friends;
        }
        break;
      }
      case -483829779: {
        if(tag.equals("layout/fragment_share_note_0")) {
          return R.layout.fragment_share_note;
        }
        break;
      }
      case -466549468: {
        if(tag.equals("layout/activity_verify_apply_0")) {
          return R.layout.activity_verify_apply;
        }
        break;
      }
      case -459973019: {
        if(tag.equals("layout/activity_modify_phone_0")) {
          return R.layout.activity_modify_phone;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      case -411587650: {
        if(tag.equals("layout/activity_student_guide_0")) {
          return R.layout.activity_student_guide;
        }
        break;
      }
      case -367255181: {
        if(tag.equals("layout/activity_invoice_0")) {
          return R.layout.activity_invoice;
        }
        break;
      }
      case -342048513: {
        if(tag.equals("layout/activity_report_resource_0")) {
          return R.layout.activity_report_resource;
        }
        break;
      }
      case -340242096: {
        if(tag.equals("layout/activity_publish_resources_edit_0")) {
          return R.layout.activity_publish_resources_edit;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return R.layout.activity_user_info;
        }
        break;
      }
      case -307066743: {
        if(tag.equals("layout/activity_scan_sign_success_0")) {
          return R.layout.activity_scan_sign_success;
        }
        break;
      }
      // Worked trace: getLayoutId("layout/activity_login_0") computes the hash. If it is
      // -237232145, this case runs, equals succeeds and R.layout.activity_login is returned.
      // Passing that id to getDataBinder then reaches its activity_login case and
      // ActivityLoginBinding.bind.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -221811083: {
        if(tag.equals("layout/activity_home_page_0")) {
          return R.layout.activity_home_page;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case -176685373: {
        if(tag.equals("layout/fragment_study_note_0")) {
          return R.layout.fragment_study_note;
        }
        break;
      }
      case -143059468: {
        if(tag.equals("layout/activity_modify_pwd_0")) {
          return R.layout.activity_modify_pwd;
        }
        break;
      }
      case -109517996: {
        if(tag.equals("layout/activity_advice_back_0")) {
          return R.layout.activity_advice_back;
        }
        break;
      }
      case -106223012: {
        if(tag.equals("layout/activity_prepare_order_0")) {
          return R.layout.activity_prepare_order;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      // This is the first case with a positive constant. The sign of a hash carries no meaning; it
      // is only where the int wraparound in hashCode left the value.
      case 15833770: {
        if(tag.equals("layout/activity_show_web_image_0")) {
          return R.layout.activity_show_web_image;
        }
        break;
      }
      case 73542358: {
        if(tag.equals("layout/activity_online_listener_course_0")) {
          return R.layout.activity_online_listener_course;
        }
        break;
      }
      case 73666973: {
        if(tag.equals("layout/fragment_my_friends_0")) {
          return R.layout.fragment_my_friends;
        }
        break;
      }
      case 90503656: {
        if(tag.equals("layout/activity_edp_list_0")) {
          return R.layout.activity_edp_list;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 102599023: {
        if(tag.equals("layout/activity_course_foresee_0")) {
          return R.layout.activity_course_foresee;
        }
        break;
      }
      case 164552109: {
        if(tag.equals("layout/fragment_summary_0")) {
          return R.layout.fragment_summary;
        }
        break;
      }
      case 249431006: {
        if(tag.equals("layout/fragment_foresee_0")) {
          return R.layout.fragment_foresee;
        }
        break;
      }
      case 278337853: {
        if(tag.equals("layout/activity_add_friends_0")) {
          return R.layout.activity_add_friends;
        }
        break;
      }
      case 328783112: {
        if(tag.equals("layout/fragment_chat_history_0")) {
          return R.layout.fragment_chat_history;
        }
        break;
      }
      case 368316060: {
        if(tag.equals("layout/fragment_achievement_for_attend_new_0")) {
          return R.layout.fragment_achievement_for_attend_new;
        }
        break;
      }
      case 404551992: {
        if(tag.equals("layout/activity_select_0")) {
          return R.layout.activity_select;
        }
        break;
      }
      case 422489449: {
        if(tag.equals("layout/activity_official_activity_detail_0")) {
          return R.layout.activity_official_activity_detail;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 565375667: {
        if(tag.equals("layout/activity_project_detail_0")) {
          return R.layout.activity_project_detail;
        }
        break;
      }
      case 595429961: {
        if(tag.equals("layout/activity_safe_0")) {
          return R.layout.activity_safe;
        }
        break;
      }
      case 656932920: {
        if(tag.equals("layout/fragment_foresee_course_detail_bottom_0")) {
          return R.layout.fragment_foresee_course_detail_bottom;
        }
        break;
      }
      case 730471879: {
        if(tag.equals("layout/fragment_web_view_for_course_0")) {
          return R.layout.fragment_web_view_for_course;
        }
        break;
      }
      case 740983413: {
        if(tag.equals("layout/activity_achievement_0")) {
          return R.layout.activity_achievement;
        }
        break;
      }
      case 751371817: {
        if(tag.equals("layout/layout_my_toolbar_0")) {
          return R.layout.layout_my_toolbar;
        }
        break;
      }
      case 773480091: {
        if(tag.equals("layout/activity_edp_detail_0")) {
          return R.layout.activity_edp_detail;
        }
        break;
      }
      case 833194746: {
        if(tag.equals("layout/activity_seminar_course_list_0")) {
          return R.layout.activity_seminar_course_list;
        }
        break;
      }
      case 919052324: {
        if(tag.equals("layout/activity_edit_sign_up_0")) {
          return R.layout.activity_edit_sign_up;
        }
        break;
      }
      case 919195018: {
        if(tag.equals("layout/activity_banner_detail_0")) {
          return R.layout.activity_banner_detail;
        }
        break;
      }
      case 953937133: {
        if(tag.equals("layout/fragment_other_friends_0")) {
          return R.layout.fragment_other_friends;
        }
        break;
      }
      case 955231841: {
        if(tag.equals("layout/layout_home_head_0")) {
          return R.layout.layout_home_head;
        }
        break;
      }
      case 957184050: {
        if(tag.equals("layout/fragment_achievement_for_effect_0")) {
          return R.layout.fragment_achievement_for_effect;
        }
        break;
      }
      case 958637334: {
        if(tag.equals("layout/activity_achievement_new_0")) {
          return R.layout.activity_achievement_new;
        }
        break;
      }
      case 961057190: {
        if(tag.equals("layout/activity_contact_0")) {
          return R.layout.activity_contact;
        }
        break;
      }
      case 963040474: {
        if(tag.equals("layout/activity_collection_0")) {
          return R.layout.activity_collection;
        }
        break;
      }
      case 1018803516: {
        if(tag.equals("layout/activity_about_we_0")) {
          return R.layout.activity_about_we;
        }
        break;
      }
      case 1085486008: {
        if(tag.equals("layout/fragment_problem_and_ask_0")) {
          return R.layout.fragment_problem_and_ask;
        }
        break;
      }
      case 1107456853: {
        if(tag.equals("layout/activity_project_course_detail_0")) {
          return R.layout.activity_project_course_detail;
        }
        break;
      }
      case 1113761691: {
        if(tag.equals("layout/activity_find_resources_0")) {
          return R.layout.activity_find_resources;
        }
        break;
      }
      case 1115149817: {
        if(tag.equals("layout/activity_search_history_0")) {
          return R.layout.activity_search_history;
        }
        break;
      }
      case 1255614016: {
        if(tag.equals("layout/activity_make_friends_0")) {
          return R.layout.activity_make_friends;
        }
        break;
      }
      case 1321732128: {
        if(tag.equals("layout/activity_see_big_avatar_0")) {
          return R.layout.activity_see_big_avatar;
        }
        break;
      }
      case 1326017592: {
        if(tag.equals("layout/activity_audition_apply_0")) {
          return R.layout.activity_audition_apply;
        }
        break;
      }
      case 1389232758: {
        if(tag.equals("layout/fragment_course_0")) {
          return R.layout.fragment_course;
        }
        break;
      }
      case 1394989083: {
        if(tag.equals("layout/activity_select_teacher_0")) {
          return R.layout.activity_select_teacher;
        }
        break;
      }
      case 1415026654: {
        if(tag.equals("layout/activity_add_friends_new_0")) {
          return R.layout.activity_add_friends_new;
        }
        break;
      }
      // The layout_recyclerview tag resolves against com.rj.sdhs.R like every other tag, even
      // though its binding class comes from the base library package.
      case 1464746661: {
        if(tag.equals("layout/layout_recyclerview_0")) {
          return R.layout.layout_recyclerview;
        }
        break;
      }
      case 1469715731: {
        if(tag.equals("layout/activity_verify_sign_up_0")) {
          return R.layout.activity_verify_sign_up;
        }
        break;
      }
      case 1477340329: {
        if(tag.equals("layout/activity_order_submit_success_0")) {
          return R.layout.activity_order_submit_success;
        }
        break;
      }
      case 1500484940: {
        if(tag.equals("layout/activity_add_note_0")) {
          return R.layout.activity_add_note;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1535046445: {
        if(tag.equals("layout/activity_seminar_course_detail_0")) {
          return R.layout.activity_seminar_course_detail;
        }
        break;
      }
      case 1549666631: {
        if(tag.equals("layout/activity_notes_0")) {
          return R.layout.activity_notes;
        }
        break;
      }
      case 1566340921: {
        if(tag.equals("layout/fragment_collection_0")) {
          return R.layout.fragment_collection;
        }
        break;
      }
      case 1573276779: {
        if(tag.equals("layout/fragment_achievement_for_honor_0")) {
          return R.layout.fragment_achievement_for_honor;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1597870573: {
        if(tag.equals("layout/activity_problem_detail_0")) {
          return R.layout.activity_problem_detail;
        }
        break;
      }
      case 1610973233: {
        if(tag.equals("layout/layout_find_friends_head_0")) {
          return R.layout.layout_find_friends_head;
        }
        break;
      }
      case 1640138794: {
        if(tag.equals("layout/fragment_foresee_course_detail_top_0")) {
          return R.layout.fragment_foresee_course_detail_top;
        }
        break;
      }
      case 1746410325: {
        if(tag.equals("layout/fragment_activity_list_0")) {
          return R.layout.fragment_activity_list;
        }
        break;
      }
      case 1759080661: {
        if(tag.equals("layout/fragment_order_0")) {
          return R.layout.fragment_order;
        }
        break;
      }
      case 1780662236: {
        if(tag.equals("layout/fragment_friends_0")) {
          return R.layout.fragment_friends;
        }
        break;
      }
      case 1810163960: {
        if(tag.equals("layout/activity_common_list_0")) {
          return R.layout.activity_common_list;
        }
        break;
      }
      case 1905461409: {
        if(tag.equals("layout/activity_qr_scan_0")) {
          return R.layout.activity_qr_scan;
        }
        break;
      }
      case 1990464083: {
        if(tag.equals("layout/activity_foresee_course_detail_0")) {
          return R.layout.activity_foresee_course_detail;
        }
        break;
      }
      case 2007346769: {
        if(tag.equals("layout/activity_note_list_0")) {
          return R.layout.activity_note_list;
        }
        break;
      }
      case 2128120736: {
        if(tag.equals("layout/activity_read_detail_0")) {
          return R.layout.activity_read_detail;
        }
        break;
      }
    }
    // Reached for a non-null tag whose hash matches no case, or whose hash matches a case but
    // whose text does not. Android never assigns 0 as a resource id, so 0 can mean "unknown".
    // Passed on to getDataBinder, it matches no case there and yields null.
    return 0;
  }

  /**
   * Translates a small integer id into its name, using InnerBrLookup.sKeys as an index table. With
   * the table as it stands, 0 returns "_all" and every other value returns null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked, so negative ids and ids at or past the array length never index the
    // array and cannot throw ArrayIndexOutOfBoundsException. The length is read on each call, so
    // adding entries to the table widens the accepted range without changing this check.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // Null means the id has no name in the table. Callers must handle it, just as they handle a
    // null from getDataBinder.
    return null;
  }

  /**
   * Static nested holder class. The JVM initializes it, and so builds sKeys, on the first access
   * to that field, and in this class that access happens only inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in the array is its id, so index 0 holds "_all". The field is static and
     * not final, so every DataBinderMapper instance shares this one array. Any changed element, or
     * a replaced array, is seen by every later lookup.
     */
    static String[] sKeys = new String[]{
        "_all"
    };
  }
}
