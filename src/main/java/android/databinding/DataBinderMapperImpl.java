/*
 * Decides which data binding class to build for an inflated view, and converts between layout
 * tags, layout resource ids and binding property ids. getDataBinder takes a layout id and checks
 * that the view's tag is the exact string "layout/<name>_0" for that layout. It then builds the
 * matching binding from the io.vina or com.calroto.xdk.ui binding packages; the View[] overload
 * handles only the conversation layout. getLayoutId works in the other direction, turning a tag
 * string into a layout id, and convertBrIdToString turns a numeric property id into its name by
 * indexing a fixed array. The class has no instance state, and its only shared data is that static
 * name array.
 */
package android.databinding;

import android.view.View;

import com.calroto.xdk.ui.databinding.XdkUiButtonMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiCarouselMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiChoiceMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiComposeBarAttachmentMenuItemBinding;
import com.calroto.xdk.ui.databinding.XdkUiComposeBarBinding;
import com.calroto.xdk.ui.databinding.XdkUiConversationViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiFileMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiFourPartItemBinding;
import com.calroto.xdk.ui.databinding.XdkUiImageMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiLinkMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiLocationMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiMessageModelVhDefaultBinding;
import com.calroto.xdk.ui.databinding.XdkUiMessageModelVhStatusBinding;
import com.calroto.xdk.ui.databinding.XdkUiMessageModelVhTypingIndicatorBinding;
import com.calroto.xdk.ui.databinding.XdkUiProductMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiProductOptionViewItemBinding;
import com.calroto.xdk.ui.databinding.XdkUiReceiptMessageProductDetailBinding;
import com.calroto.xdk.ui.databinding.XdkUiReceiptMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiStandardMessageContainerBinding;
import com.calroto.xdk.ui.databinding.XdkUiTextMessageViewBinding;
import com.calroto.xdk.ui.databinding.XdkUiTitledMessageContainerBinding;

/**
 * Maps layout resource ids and view tags to their binding classes, for both the io.vina layouts
 * and the com.calroto.xdk.ui layouts. Each layout appears as a case in each getDataBinder overload
 * it supports and as a tag case in getLayoutId. When a layout is added or renamed, all of these
 * places must change together.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has no fields to set up, because every lookup works from switch statements and the static name
   * table, so any two instances behave the same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single view. For a known layout id it reads the view's tag and
   * requires it to equal that layout's tag string. A null tag throws RuntimeException, and any
   * other tag, including a non-String object, throws IllegalArgumentException. A layout id with no
   * case falls through and returns null. getTag is called before any check, so a null view throws
   * NullPointerException for every listed layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case labels are io.vina.R.layout constants even for the xdk_ui layouts, so layouts from
    // both binding packages are told apart within one id space, and two layouts with the same id
    // would fail to compile as duplicate case labels.
    switch(layoutId) {
      // Every case follows the same three steps: read the tag, reject a missing tag, then compare
      // it with the one accepted string. Example: a view with tag "layout/item_contact_0" passed
      // with item_contact's id yields an ItemContactBinding, while the same call with tag
      // "layout/item_contact_fb_0" throws IllegalArgumentException here, even though that tag is
      // valid for item_contact_fb.
      case io.vina.R.layout.item_contact: {
        final Object tag = view.getTag();
        // A view without a tag cannot be matched to the layout, so it is rejected before the
        // comparison, with a plain RuntimeException rather than the IllegalArgumentException used
        // for a wrong tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the comparison cannot throw for any tag type
        // and matches only a String with exactly these characters; any difference in case, spacing
        // or suffix fails.
        if ("layout/item_contact_0".equals(tag)) {
          // bindingComponent is passed through unchanged; this method neither checks it for null
          // nor keeps a reference to it.
          return new io.vina.databinding.ItemContactBinding(bindingComponent, view);
        }
        // The message names the layout and appends the received tag through string concatenation,
        // which uses the tag object's toString, so a non-String tag still produces a readable
        // message.
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case io.vina.R.layout.item_contact_fb: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_contact_fb_0".equals(tag)) {
          return new io.vina.databinding.ItemContactFbBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_fb is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_invite_fb: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_invite_fb_0".equals(tag)) {
          return new io.vina.databinding.ScreenInviteFbBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_invite_fb is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_invite_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_invite_list_0".equals(tag)) {
          return new io.vina.databinding.ScreenInviteListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_invite_list is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_invite_rights: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_invite_rights_0".equals(tag)) {
          return new io.vina.databinding.ScreenInviteRightsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_invite_rights is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_invite_share: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_invite_share_0".equals(tag)) {
          return new io.vina.databinding.ScreenInviteShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_invite_share is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_no_facebook_thanks: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_no_facebook_thanks_0".equals(tag)) {
          return new io.vina.databinding.ScreenNoFacebookThanksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_no_facebook_thanks is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_nofacebook: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_nofacebook_0".equals(tag)) {
          return new io.vina.databinding.ScreenNofacebookBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_nofacebook is invalid. Received: " + tag);
      }
      case io.vina.R.layout.view_quiz_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_quiz_list_0".equals(tag)) {
          return new io.vina.databinding.ViewQuizListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_list is invalid. Received: " + tag);
      }
      case io.vina.R.layout.view_quiz_question: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_quiz_question_0".equals(tag)) {
          return new io.vina.databinding.ViewQuizQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_question is invalid. Received: " + tag);
      }
      case io.vina.R.layout.view_quiz_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_quiz_result_0".equals(tag)) {
          return new io.vina.databinding.ViewQuizResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_result is invalid. Received: " + tag);
      }
      case io.vina.R.layout.view_quiz_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_quiz_title_0".equals(tag)) {
          return new io.vina.databinding.ViewQuizTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_quiz_title is invalid. Received: " + tag);
      }
      // From here the cases build the com.calroto.xdk.ui binding classes imported at the top,
      // while the layout ids still come from io.vina.R and the tags keep the same
      // "layout/<name>_0" form as the io.vina cases above.
      case io.vina.R.layout.xdk_ui_button_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_button_message_view_0".equals(tag)) {
          return new XdkUiButtonMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_button_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_carousel_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_carousel_message_view_0".equals(tag)) {
          return new XdkUiCarouselMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_carousel_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_choice_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_choice_message_view_0".equals(tag)) {
          return new XdkUiChoiceMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_choice_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_compose_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_compose_bar_0".equals(tag)) {
          return new XdkUiComposeBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_compose_bar is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_compose_bar_attachment_menu_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_compose_bar_attachment_menu_item_0".equals(tag)) {
          return new XdkUiComposeBarAttachmentMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_compose_bar_attachment_menu_item is invalid. Received: " + tag);
      }
      // This layout's binding is the only one built from a View array, and it is the only layout
      // the View[] overload below also accepts.
      case io.vina.R.layout.xdk_ui_conversation_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_conversation_view_0".equals(tag)) {
          // The single checked view is wrapped in a one-element array because this binding's
          // constructor takes View[], so this call and the one in the View[] overload reach the
          // same constructor.
          return new XdkUiConversationViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for xdk_ui_conversation_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_file_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_file_message_view_0".equals(tag)) {
          return new XdkUiFileMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_file_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_four_part_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_four_part_item_0".equals(tag)) {
          return new XdkUiFourPartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_four_part_item is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_link_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_link_message_view_0".equals(tag)) {
          return new XdkUiLinkMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_link_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_location_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_location_message_view_0".equals(tag)) {
          return new XdkUiLocationMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_location_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_message_model_vh_default: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_message_model_vh_default_0".equals(tag)) {
          return new XdkUiMessageModelVhDefaultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_message_model_vh_default is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_message_model_vh_status: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_message_model_vh_status_0".equals(tag)) {
          return new XdkUiMessageModelVhStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_message_model_vh_status is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_message_model_vh_typing_indicator: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_message_model_vh_typing_indicator_0".equals(tag)) {
          return new XdkUiMessageModelVhTypingIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_message_model_vh_typing_indicator is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_product_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_product_message_view_0".equals(tag)) {
          return new XdkUiProductMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_product_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_product_option_view_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_product_option_view_item_0".equals(tag)) {
          return new XdkUiProductOptionViewItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_product_option_view_item is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_receipt_message_product_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_receipt_message_product_detail_0".equals(tag)) {
          return new XdkUiReceiptMessageProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_receipt_message_product_detail is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_receipt_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_receipt_message_view_0".equals(tag)) {
          return new XdkUiReceiptMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_receipt_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_standard_message_container: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_standard_message_container_0".equals(tag)) {
          return new XdkUiStandardMessageContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_standard_message_container is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_text_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_text_message_view_0".equals(tag)) {
          return new XdkUiTextMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_text_message_view is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_titled_message_container: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_titled_message_container_0".equals(tag)) {
          return new XdkUiTitledMessageContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_titled_message_container is invalid. Received: " + tag);
      }
      // The cases are not grouped by package: these io.vina layouts follow the xdk_ui block, and
      // the image message layout comes last. Case order in a switch does not change the result, so
      // a new layout can go anywhere, as long as its tag also gets a case in getLayoutId.
      case io.vina.R.layout.include_invite_rights_disclaimer_inapp: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/include_invite_rights_disclaimer_inapp_0".equals(tag)) {
          return new io.vina.databinding.IncludeInviteRightsDisclaimerInappBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_invite_rights_disclaimer_inapp is invalid. Received: " + tag);
      }
      case io.vina.R.layout.item_quiz: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_quiz_0".equals(tag)) {
          return new io.vina.databinding.ItemQuizBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz is invalid. Received: " + tag);
      }
      case io.vina.R.layout.item_vinas: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_vinas_0".equals(tag)) {
          return new io.vina.databinding.ItemVinasBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vinas is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_chat_0".equals(tag)) {
          return new io.vina.databinding.ScreenChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_chat is invalid. Received: " + tag);
      }
      case io.vina.R.layout.screen_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/screen_login_0".equals(tag)) {
          return new io.vina.databinding.ScreenLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for screen_login is invalid. Received: " + tag);
      }
      case io.vina.R.layout.view_inbox: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_inbox_0".equals(tag)) {
          return new io.vina.databinding.ViewInboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_inbox is invalid. Received: " + tag);
      }
      case io.vina.R.layout.xdk_ui_image_message_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/xdk_ui_image_message_view_0".equals(tag)) {
          return new XdkUiImageMessageViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for xdk_ui_image_message_view is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case, because every matched case either returns a
    // binding or throws. A null result therefore always means this mapper does not know the
    // layout, never that the tag was wrong.
    return null;
  }

  /**
   * Builds a binding from several views. Only xdk_ui_conversation_view is handled here; every
   * other id returns null, including layouts that the single-view overload accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    switch(layoutId) {
      case io.vina.R.layout.xdk_ui_conversation_view: {
        // No tag is read on this path, so nothing about the views is checked here. An empty or
        // null array is passed straight to the binding constructor, and any check is left to it.
        return new XdkUiConversationViewBinding(bindingComponent, views);
      }
    }
    return null;
  }

  /**
   * Reverses the tag checks in getDataBinder by mapping a tag string to its layout id. Example:
   * "layout/screen_chat_0" returns io.vina.R.layout.screen_chat, and passing that id to
   * getDataBinder with a view carrying the same tag yields a ScreenChatBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check has to come before the switch, because switching on a null String throws
    // NullPointerException in Java.
    if (tag == null) {
      return 0;
    }
    // A String switch compares hashCode and then equals, so matching is exact and case-sensitive,
    // and the order of the cases below has no effect. Each tag here also appears in one
    // getDataBinder case; a tag listed in only one place would make the two directions disagree.
    switch(tag) {
      case "layout/xdk_ui_receipt_message_product_detail_0": {
        return io.vina.R.layout.xdk_ui_receipt_message_product_detail;
      }
      case "layout/xdk_ui_file_message_view_0": {
        return io.vina.R.layout.xdk_ui_file_message_view;
      }
      case "layout/xdk_ui_button_message_view_0": {
        return io.vina.R.layout.xdk_ui_button_message_view;
      }
      case "layout/xdk_ui_titled_message_container_0": {
        return io.vina.R.layout.xdk_ui_titled_message_container;
      }
      case "layout/xdk_ui_message_model_vh_status_0": {
        return io.vina.R.layout.xdk_ui_message_model_vh_status;
      }
      case "layout/screen_invite_fb_0": {
        return io.vina.R.layout.screen_invite_fb;
      }
      case "layout/view_quiz_result_0": {
        return io.vina.R.layout.view_quiz_result;
      }
      case "layout/screen_invite_list_0": {
        return io.vina.R.layout.screen_invite_list;
      }
      case "layout/screen_login_0": {
        return io.vina.R.layout.screen_login;
      }
      case "layout/item_quiz_0": {
        return io.vina.R.layout.item_quiz;
      }
      case "layout/xdk_ui_choice_message_view_0": {
        return io.vina.R.layout.xdk_ui_choice_message_view;
      }
      case "layout/xdk_ui_text_message_view_0": {
        return io.vina.R.layout.xdk_ui_text_message_view;
      }
      case "layout/xdk_ui_product_message_view_0": {
        return io.vina.R.layout.xdk_ui_product_message_view;
      }
      case "layout/item_contact_0": {
        return io.vina.R.layout.item_contact;
      }
      case "layout/view_quiz_title_0": {
        return io.vina.R.layout.view_quiz_title;
      }
      case "layout/screen_invite_rights_0": {
        return io.vina.R.layout.screen_invite_rights;
      }
      case "layout/xdk_ui_product_option_view_item_0": {
        return io.vina.R.layout.xdk_ui_product_option_view_item;
      }
      // The conversation layout's tag maps to its id like any other tag here, although its binding
      // can be built through either getDataBinder overload.
      case "layout/xdk_ui_conversation_view_0": {
        return io.vina.R.layout.xdk_ui_conversation_view;
      }
      case "layout/xdk_ui_compose_bar_0": {
        return io.vina.R.layout.xdk_ui_compose_bar;
      }
      case "layout/xdk_ui_compose_bar_attachment_menu_item_0": {
        return io.vina.R.layout.xdk_ui_compose_bar_attachment_menu_item;
      }
      case "layout/xdk_ui_receipt_message_view_0": {
        return io.vina.R.layout.xdk_ui_receipt_message_view;
      }
      case "layout/xdk_ui_four_part_item_0": {
        return io.vina.R.layout.xdk_ui_four_part_item;
      }
      case "layout/xdk_ui_location_message_view_0": {
        return io.vina.R.layout.xdk_ui_location_message_view;
      }
      case "layout/screen_chat_0": {
        return io.vina.R.layout.screen_chat;
      }
      case "layout/xdk_ui_carousel_message_view_0": {
        return io.vina.R.layout.xdk_ui_carousel_message_view;
      }
      case "layout/xdk_ui_message_model_vh_default_0": {
        return io.vina.R.layout.xdk_ui_message_model_vh_default;
      }
      case "layout/item_vinas_0": {
        return io.vina.R.layout.item_vinas;
      }
      case "layout/view_quiz_list_0": {
        return io.vina.R.layout.view_quiz_list;
      }
      case "layout/xdk_ui_link_message_view_0": {
        return io.vina.R.layout.xdk_ui_link_message_view;
      }
      case "layout/screen_nofacebook_0": {
        return io.vina.R.layout.screen_nofacebook;
      }
      case "layout/view_inbox_0": {
        return io.vina.R.layout.view_inbox;
      }
      case "layout/xdk_ui_message_model_vh_typing_indicator_0": {
        return io.vina.R.layout.xdk_ui_message_model_vh_typing_indicator;
      }
      case "layout/screen_no_facebook_thanks_0": {
        return io.vina.R.layout.screen_no_facebook_thanks;
      }
      case "layout/item_contact_fb_0": {
        return io.vina.R.layout.item_contact_fb;
      }
      case "layout/xdk_ui_image_message_view_0": {
        return io.vina.R.layout.xdk_ui_image_message_view;
      }
      case "layout/screen_invite_share_0": {
        return io.vina.R.layout.screen_invite_share;
      }
      case "layout/include_invite_rights_disclaimer_inapp_0": {
        return io.vina.R.layout.include_invite_rights_disclaimer_inapp;
      }
      case "layout/xdk_ui_standard_message_container_0": {
        return io.vina.R.layout.xdk_ui_standard_message_container;
      }
      case "layout/view_quiz_question_0": {
        return io.vina.R.layout.view_quiz_question;
      }
    }
    // Unknown tags also return 0, the same value returned for a null tag, so a caller that
    // receives 0 cannot tell a missing tag from an unrecognised one.
    return 0;
  }

  /**
   * Returns the property name for a numeric binding property id, or null when the id lies outside
   * the name table.
   */
  @Override
  public String convertBrIdToString(int id) {
    // This bounds check guards the array access below: the table has 61 entries, so ids 0 through
    // 60 are valid. Example: id 60 returns "visible", while id 61 or -1 returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as the array index. Example: id 0 returns "_all" and id 53 returns
    // "text".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The name table lives in a nested class, so it is built only when InnerBrLookup is first
   * accessed, which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position in the array is the id it stands for, so the order is part of the
     * contract. The names are sorted by character code with "_all" at index 0, and inserting or
     * removing a name shifts every later id. The array is static, so all mapper instances share
     * it.
     */
    static String[] sKeys = new String[] {
      "_all", 
      "accessoryText", 
      "adapter", 
      "avatarVisibility", 
      "backgroundColor", 
      "brand", 
      "choiceMessageMetadata", 
      "contact", 
      "conversation", 
      "conversationItemsAdapter", 
      "dateTime", 
      "description", 
      "fileIconDrawable", 
      "footer", 
      "hasContent", 
      "hasMetadata", 
      "hideMap", 
      "identities", 
      "identityFormatter", 
      "imageCacheWrapper", 
      "imageRequestParameters", 
      "initialLoadComplete", 
      "isEnabledForMe", 
      "item", 
      "label", 
      "layerClient", 
      "listener", 
      "messageCellAlpha", 
      "messageFromMe", 
      "messageModel", 
      "myMessage", 
      "name", 
      "options", 
      "participants", 
      "presenceVisible", 
      "previewText", 
      "price", 
      "productDescription", 
      "quiz", 
      "readReceipt", 
      "readReceiptVisible", 
      "secondaryState", 
      "selectedChoices", 
      "sender", 
      "senderName", 
      "shouldCurrentUserAvatarBeVisible", 
      "shouldCurrentUserPresenceBeVisible", 
      "shouldDisplayAvatarSpace", 
      "shouldShowAvatarForCurrentUser", 
      "shouldShowDateTimeForMessage", 
      "shouldShowDisplayName", 
      "style", 
      "subtitle", 
      "text", 
      "textColor", 
      "textColorLink", 
      "title", 
      "user", 
      "viewHolderModel", 
      "viewModel", 
      "visible"
    };
  }
}
