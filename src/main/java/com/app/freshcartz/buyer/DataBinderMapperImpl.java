/*
 * Maps this app's Android layout resource ids to data-binding objects, and maps root-view tags
 * back to those ids. A static SparseIntArray turns each R.layout id into a local number from 1 to
 * 103. getDataBinder switches on that number, checks that the root view's tag names the same
 * layout, and builds the matching binding class from the component and view. getLayoutId runs the
 * other way, from a tag string to the R.layout id, through a HashMap in a nested holder class;
 * convertBrIdToString turns a binding-variable id into its name. Ids and tags this class does not
 * know give null or 0 rather than an exception.
 */
package com.app.freshcartz.buyer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.freshcartz.buyer.databinding.ActivityAddAdressBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityAddMoneyBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityCancelOrderBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityCancellationDetailsBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityChangeEmailBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityChangePasswordBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityChangePhoneProfileBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityConfirmLocationBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityContactUsBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityCountryStateBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityDashboardBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityEditBankDetailBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityFilterBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityFindStoreBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityForgotPasswordBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityLocationBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityLoginBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityMaintainanceBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityMessageDetailBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityMessageListBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityMyOrdersBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityNewOrderTrackingBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityNotificationBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityOrderDetailBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityOrderRequestBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityOrderTrackingBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityOtpPhoneBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityPartialPaymentBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityProfileEditBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityRatingBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityRegisterBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityRequestDataBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityResetPwdBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityReturnRequestBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityReturnRequestDetailBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityRewardsOffersBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityShareEarnBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityShippingAddressBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivitySocialSigninBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityStateBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityWalletBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityWebViewBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityWishListTabBindingImpl;
import com.app.freshcartz.buyer.databinding.ActivityWithdrawBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentAccountBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentCancelOrderRequestBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentCategoryProductBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentContactShopBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentFirstBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentItemBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentNewHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentReturnOrderRequestBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentRewardsAndOffersBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentShopsBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentSummaryBindingImpl;
import com.app.freshcartz.buyer.databinding.FragmentsWishlistShopsBindingImpl;
import com.app.freshcartz.buyer.databinding.HomeFragmentBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemCancelOrderRequestBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemCartSummaryListingBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemCouponsBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemListOrderBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemListOrderHistoryBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemListOrderSummaryBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemListSummaryBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemNotificationBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemProductsOrdersBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemReasonsListBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemShippingAddressBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemsNewTestomonialBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemsTestomonialBindingImpl;
import com.app.freshcartz.buyer.databinding.ItemsTopStoresBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutBannerHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutBannerNewBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutBrandHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutBrandHomeNewBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutCategoriesHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutCouponHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutNewCategoriesHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutNoConnectionBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutNodataBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutProductHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutProductHomeNewBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutTestmonialHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.LayoutTopStoresNewBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemCategoriesHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemChatBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemCountryBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemCouponHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemCurrencyBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemDeliveryAddress2BindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemDeliveryAddressBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemDetailChatBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemFullBannersBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemHomeBrandBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemInnerBannersBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemLanguageBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemProductsHomeBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemRewardBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemTestimonialsBindingImpl;
import com.app.freshcartz.buyer.databinding.ListItemWalletBindingImpl;
import com.app.freshcartz.buyer.databinding.PopupCouponsDetailsBindingImpl;
import com.app.freshcartz.buyer.databinding.ToolbarBindingImpl;
import com.app.freshcartz.buyer.databinding.WishlistFragmentShopsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static and filled once during class initialization, so
 * the answers do not depend on which instance is asked. getDataBinder and getLayoutId must agree
 * on the tag strings, and INTERNAL_LAYOUT_ID_LOOKUP and the switch must agree on the local ids;
 * the rest of this class only reads those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder treats any result above 0 as a known layout, so a layout given 0 here could
   * never be bound.
   */
  private static final int LAYOUT_ACTIVITYADDADRESS = 1;

  /**
   * The numbers follow the alphabetical order of the layout file names: activity_add_adress sorts
   * before activity_add_money, so it takes 1 and this takes 2.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 2;

  /**
   * Value 4 is declared before LAYOUT_ACTIVITYCANCELORDER, which is 3. The numbers follow the file
   * names, where activity_cancel_order sorts first because '_' comes before 'l'. The declarations
   * follow the constant names, where CANCELLATIONDETAILS sorts first because 'L' comes before 'O'.
   * The switch only needs each value to be unique, so this order has no effect.
   */
  private static final int LAYOUT_ACTIVITYCANCELLATIONDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCANCELORDER = 3;

  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEPROFILE = 7;

  private static final int LAYOUT_ACTIVITYCONFIRMLOCATION = 8;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 9;

  private static final int LAYOUT_ACTIVITYCOUNTRYSTATE = 10;

  /**
   * Each constant is used twice, as a value put into INTERNAL_LAYOUT_ID_LOOKUP and as a case label
   * in getDataBinder; giving two constants the same number would make the switch fail to compile
   * with duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 11;

  private static final int LAYOUT_ACTIVITYEDITBANKDETAIL = 12;

  private static final int LAYOUT_ACTIVITYFILTER = 13;

  private static final int LAYOUT_ACTIVITYFINDSTORE = 14;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYLOCATION = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAINTAINANCE = 18;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 20;

  private static final int LAYOUT_ACTIVITYMYORDERS = 21;

  private static final int LAYOUT_ACTIVITYNEWORDERTRACKING = 22;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 23;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 24;

  private static final int LAYOUT_ACTIVITYORDERREQUEST = 25;

  private static final int LAYOUT_ACTIVITYORDERTRACKING = 26;

  private static final int LAYOUT_ACTIVITYOTPPHONE = 27;

  private static final int LAYOUT_ACTIVITYPARTIALPAYMENT = 28;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 29;

  private static final int LAYOUT_ACTIVITYRATING = 30;

  private static final int LAYOUT_ACTIVITYREGISTER = 31;

  private static final int LAYOUT_ACTIVITYREQUESTDATA = 32;

  private static final int LAYOUT_ACTIVITYRESETPWD = 33;

  private static final int LAYOUT_ACTIVITYRETURNREQUEST = 34;

  private static final int LAYOUT_ACTIVITYRETURNREQUESTDETAIL = 35;

  private static final int LAYOUT_ACTIVITYREWARDSOFFERS = 36;

  private static final int LAYOUT_ACTIVITYSHAREEARN = 37;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 38;

  private static final int LAYOUT_ACTIVITYSOCIALSIGNIN = 39;

  private static final int LAYOUT_ACTIVITYSTATE = 40;

  private static final int LAYOUT_ACTIVITYWALLET = 41;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 42;

  private static final int LAYOUT_ACTIVITYWISHLISTTAB = 43;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 44;

  /**
   * The fragment_* layouts continue the alphabetical sequence after the last activity_* layout,
   * activity_withdraw at 44, so numbering is continuous across the prefixes with no gaps.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 45;

  private static final int LAYOUT_FRAGMENTCANCELORDERREQUEST = 46;

  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCT = 47;

  private static final int LAYOUT_FRAGMENTCONTACTSHOP = 48;

  private static final int LAYOUT_FRAGMENTFIRST = 49;

  private static final int LAYOUT_FRAGMENTITEM = 50;

  private static final int LAYOUT_FRAGMENTNEWHOME = 51;

  private static final int LAYOUT_FRAGMENTRETURNORDERREQUEST = 52;

  private static final int LAYOUT_FRAGMENTREWARDSANDOFFERS = 53;

  private static final int LAYOUT_FRAGMENTSHOPS = 54;

  private static final int LAYOUT_FRAGMENTSUMMARY = 55;

  /**
   * fragments_wishlist_shops takes 56, after fragment_summary at 55: comparing the names, '_'
   * sorts before 's', so every fragment_ name comes first.
   */
  private static final int LAYOUT_FRAGMENTSWISHLISTSHOPS = 56;

  private static final int LAYOUT_HOMEFRAGMENT = 57;

  private static final int LAYOUT_ITEMCANCELORDERREQUEST = 58;

  private static final int LAYOUT_ITEMCARTSUMMARYLISTING = 59;

  private static final int LAYOUT_ITEMCOUPONS = 60;

  private static final int LAYOUT_ITEMLISTORDER = 61;

  private static final int LAYOUT_ITEMLISTORDERHISTORY = 62;

  private static final int LAYOUT_ITEMLISTORDERSUMMARY = 63;

  private static final int LAYOUT_ITEMLISTSUMMARY = 64;

  private static final int LAYOUT_ITEMNOTIFICATION = 65;

  private static final int LAYOUT_ITEMPRODUCTSORDERS = 66;

  private static final int LAYOUT_ITEMREASONSLIST = 67;

  private static final int LAYOUT_ITEMSHIPPINGADDRESS = 68;

  /**
   * items_new_testomonial follows item_shipping_address at 68 for the same reason, with the item_
   * names sorting ahead of the items_ names.
   */
  private static final int LAYOUT_ITEMSNEWTESTOMONIAL = 69;

  private static final int LAYOUT_ITEMSTESTOMONIAL = 70;

  private static final int LAYOUT_ITEMSTOPSTORES = 71;

  private static final int LAYOUT_LAYOUTBANNERHOME = 72;

  private static final int LAYOUT_LAYOUTBANNERNEW = 73;

  private static final int LAYOUT_LAYOUTBRANDHOME = 74;

  private static final int LAYOUT_LAYOUTBRANDHOMENEW = 75;

  private static final int LAYOUT_LAYOUTCATEGORIESHOME = 76;

  private static final int LAYOUT_LAYOUTCOUPONHOME = 77;

  private static final int LAYOUT_LAYOUTNEWCATEGORIESHOME = 78;

  private static final int LAYOUT_LAYOUTNOCONNECTION = 79;

  /**
   * layout_nodata takes 80, after layout_no_connection at 79, because "no_" sorts before "nod".
   */
  private static final int LAYOUT_LAYOUTNODATA = 80;

  private static final int LAYOUT_LAYOUTPRODUCTHOME = 81;

  private static final int LAYOUT_LAYOUTPRODUCTHOMENEW = 82;

  private static final int LAYOUT_LAYOUTTESTMONIALHOME = 83;

  private static final int LAYOUT_LAYOUTTOPSTORESNEW = 84;

  private static final int LAYOUT_LISTITEMCATEGORIESHOME = 85;

  private static final int LAYOUT_LISTITEMCHAT = 86;

  private static final int LAYOUT_LISTITEMCOUNTRY = 87;

  private static final int LAYOUT_LISTITEMCOUPONHOME = 88;

  private static final int LAYOUT_LISTITEMCURRENCY = 89;

  /**
   * list_item_delivery_address and list_item_delivery_address2 are two separate layouts with
   * separate ids and binding classes. The shorter name sorts first, so it takes 90 and the
   * suffixed one takes 91.
   */
  private static final int LAYOUT_LISTITEMDELIVERYADDRESS = 90;

  private static final int LAYOUT_LISTITEMDELIVERYADDRESS2 = 91;

  private static final int LAYOUT_LISTITEMDETAILCHAT = 92;

  private static final int LAYOUT_LISTITEMFULLBANNERS = 93;

  private static final int LAYOUT_LISTITEMHOMEBRAND = 94;

  private static final int LAYOUT_LISTITEMINNERBANNERS = 95;

  private static final int LAYOUT_LISTITEMLANGUAGE = 96;

  private static final int LAYOUT_LISTITEMPRODUCTSHOME = 97;

  private static final int LAYOUT_LISTITEMREWARD = 98;

  private static final int LAYOUT_LISTITEMTESTIMONIALS = 99;

  private static final int LAYOUT_LISTITEMWALLET = 100;

  private static final int LAYOUT_POPUPCOUPONSDETAILS = 101;

  private static final int LAYOUT_TOOLBAR = 102;

  /**
   * 103 is the highest local id and equals the number of layouts, so the ids run from 1 to 103
   * with none skipped.
   */
  private static final int LAYOUT_WISHLISTFRAGMENTSHOPS = 103;

  /**
   * Keys are R.layout ids, whose values are assigned outside this class, and values are the local
   * ids above. The argument 103 is only an initial capacity, matching the number of puts in the
   * static block, so the array has room for all of them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Runs once when the class is initialized, before any method can read the array. Each R.layout
    // id put here needs a case in getDataBinder and a tag in InnerLayoutIdLookup. A layout put
    // here without a switch case falls out of the switch and yields null, and a layout left out
    // here gets 0 from the lookup and is never bound by this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_add_adress, LAYOUT_ACTIVITYADDADRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    // Puts local id 3 just before the next line puts 4, so this block follows numeric order even
    // though the two constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_cancel_order, LAYOUT_ACTIVITYCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_cancellation_details, LAYOUT_ACTIVITYCANCELLATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_change_phone_profile, LAYOUT_ACTIVITYCHANGEPHONEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_confirm_location, LAYOUT_ACTIVITYCONFIRMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_country_state, LAYOUT_ACTIVITYCOUNTRYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_edit_bank_detail, LAYOUT_ACTIVITYEDITBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_find_store, LAYOUT_ACTIVITYFINDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_maintainance, LAYOUT_ACTIVITYMAINTAINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_new_order_tracking, LAYOUT_ACTIVITYNEWORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_order_request, LAYOUT_ACTIVITYORDERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_order_tracking, LAYOUT_ACTIVITYORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_otp_phone, LAYOUT_ACTIVITYOTPPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_partial_payment, LAYOUT_ACTIVITYPARTIALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_request_data, LAYOUT_ACTIVITYREQUESTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_return_request, LAYOUT_ACTIVITYRETURNREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_return_request_detail, LAYOUT_ACTIVITYRETURNREQUESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_rewards_offers, LAYOUT_ACTIVITYREWARDSOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_share_earn, LAYOUT_ACTIVITYSHAREEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_social_signin, LAYOUT_ACTIVITYSOCIALSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_state, LAYOUT_ACTIVITYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_wish_list_tab, LAYOUT_ACTIVITYWISHLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // From here the fragment layouts are entered; the key side is the resource id and the value
    // side the local id, the reverse of how the constants might be read at a glance.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_cancel_order_request, LAYOUT_FRAGMENTCANCELORDERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_category_product, LAYOUT_FRAGMENTCATEGORYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_contact_shop, LAYOUT_FRAGMENTCONTACTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_item, LAYOUT_FRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_return_order_request, LAYOUT_FRAGMENTRETURNORDERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_rewards_and_offers, LAYOUT_FRAGMENTREWARDSANDOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.fragments_wishlist_shops, LAYOUT_FRAGMENTSWISHLISTSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_cancel_order_request, LAYOUT_ITEMCANCELORDERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_cart_summary_listing, LAYOUT_ITEMCARTSUMMARYLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_coupons, LAYOUT_ITEMCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_list_order, LAYOUT_ITEMLISTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_list_order_history, LAYOUT_ITEMLISTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_list_order_summary, LAYOUT_ITEMLISTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_list_summary, LAYOUT_ITEMLISTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_products_orders, LAYOUT_ITEMPRODUCTSORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_reasons_list, LAYOUT_ITEMREASONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.item_shipping_address, LAYOUT_ITEMSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.items_new_testomonial, LAYOUT_ITEMSNEWTESTOMONIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.items_testomonial, LAYOUT_ITEMSTESTOMONIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.items_top_stores, LAYOUT_ITEMSTOPSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_banner_home, LAYOUT_LAYOUTBANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_banner_new, LAYOUT_LAYOUTBANNERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_brand_home, LAYOUT_LAYOUTBRANDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_brand_home_new, LAYOUT_LAYOUTBRANDHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_categories_home, LAYOUT_LAYOUTCATEGORIESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_coupon_home, LAYOUT_LAYOUTCOUPONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_new_categories_home, LAYOUT_LAYOUTNEWCATEGORIESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_no_connection, LAYOUT_LAYOUTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_nodata, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_product_home, LAYOUT_LAYOUTPRODUCTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_product_home_new, LAYOUT_LAYOUTPRODUCTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_testmonial_home, LAYOUT_LAYOUTTESTMONIALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.layout_top_stores_new, LAYOUT_LAYOUTTOPSTORESNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_categories_home, LAYOUT_LISTITEMCATEGORIESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_chat, LAYOUT_LISTITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_coupon_home, LAYOUT_LISTITEMCOUPONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_currency, LAYOUT_LISTITEMCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_delivery_address, LAYOUT_LISTITEMDELIVERYADDRESS);
    // SparseIntArray.put replaces an existing key, so if two of these lines ever used the same
    // R.layout id, only the later local id would survive and the earlier layout's case would never
    // be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_delivery_address2, LAYOUT_LISTITEMDELIVERYADDRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_detail_chat, LAYOUT_LISTITEMDETAILCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_full_banners, LAYOUT_LISTITEMFULLBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_home_brand, LAYOUT_LISTITEMHOMEBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_inner_banners, LAYOUT_LISTITEMINNERBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_language, LAYOUT_LISTITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_products_home, LAYOUT_LISTITEMPRODUCTSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_reward, LAYOUT_LISTITEMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_testimonials, LAYOUT_LISTITEMTESTIMONIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.list_item_wallet, LAYOUT_LISTITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.popup_coupons_details, LAYOUT_POPUPCOUPONSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.toolbar, LAYOUT_TOOLBAR);
    // Last of the puts; afterwards the array holds exactly the pairs listed above and is never
    // written again anywhere in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.freshcartz.buyer.R.layout.wishlist_fragment_shops, LAYOUT_WISHLISTFRAGMENTSHOPS);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The order is fixed: first
   * translate the resource id, then require a tag, then require the exact tag for that layout, and
   * only then construct the binding class. Known layouts therefore end either in a new binding or
   * in an exception, never in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this class does not hold, such as one belonging to another mapper's layouts, gives 0
    // here because SparseIntArray.get defaults to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip both the tag check and the switch, so a view from another module's layout
    // returns null even if it has no tag at all.
    if(localizedLayoutId > 0) {
      // Read once into a final local so that the null check, every comparison and the error
      // message all see the same object.
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root view has lost its tag
      // fails here with a RuntimeException and never reaches its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only "layout/" plus the layout's file name plus "_0". Any other tag
      // throws IllegalArgumentException instead of returning null, so a caller gets an error, not
      // a silent miss, when a view does not match the id it was inflated for.
      switch(localizedLayoutId) {
        // Worked example: for the activity_add_adress id the lookup gives 1; a tag of
        // "layout/activity_add_adress_0" builds ActivityAddAdressBindingImpl, while a tag of
        // "layout/activity_add_money_0" on that view falls through to the throw two lines down.
        case  LAYOUT_ACTIVITYADDADRESS: {
          // equals is called on the literal, not on the tag, so a tag that is not a String, such
          // as an Integer, compares false and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_add_adress_0".equals(tag)) {
            return new ActivityAddAdressBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found, which helps tell a wrong layout from a tag set by other code.
          throw new IllegalArgumentException("The tag for activity_add_adress is invalid. Received: " + tag);
        }
        // Local id 2. The tag must match the file name character for character, so renaming
        // activity_add_money means changing this literal, the InnerLayoutIdLookup key and the
        // constant together.
        case  LAYOUT_ACTIVITYADDMONEY: {
          if ("layout/activity_add_money_0".equals(tag)) {
            return new ActivityAddMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
        }
        // Local id 3. The tag for activity_cancel_order differs from the one for
        // activity_cancellation_details below, so a view from either layout is accepted only by
        // its own case.
        case  LAYOUT_ACTIVITYCANCELORDER: {
          if ("layout/activity_cancel_order_0".equals(tag)) {
            return new ActivityCancelOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
        }
        // Local id 4, reached even though its constant is declared before the one for 3; a switch
        // matches on values, not on declaration order.
        case  LAYOUT_ACTIVITYCANCELLATIONDETAILS: {
          if ("layout/activity_cancellation_details_0".equals(tag)) {
            return new ActivityCancellationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation_details is invalid. Received: " + tag);
        }
        // The change_email, change_password and change_phone_profile cases each accept only their
        // own tag, so passing the id of one with a root view from another throws rather than
        // building the wrong binding.
        case  LAYOUT_ACTIVITYCHANGEEMAIL: {
          if ("layout/activity_change_email_0".equals(tag)) {
            return new ActivityChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONEPROFILE: {
          if ("layout/activity_change_phone_profile_0".equals(tag)) {
            return new ActivityChangePhoneProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMLOCATION: {
          if ("layout/activity_confirm_location_0".equals(tag)) {
            return new ActivityConfirmLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYSTATE: {
          if ("layout/activity_country_state_0".equals(tag)) {
            return new ActivityCountryStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_state is invalid. Received: " + tag);
        }
        // Local id 11. As in every case, the binding object is constructed fresh on each call;
        // nothing here caches or reuses an earlier binding for the same view.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITBANKDETAIL: {
          if ("layout/activity_edit_bank_detail_0".equals(tag)) {
            return new ActivityEditBankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_bank_detail is invalid. Received: " + tag);
        }
        // A root view tagged "layout/activity_filter_0" but passed with the activity_find_store id
        // lands in the next case, not this one, and throws there because the strings differ.
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDSTORE: {
          if ("layout/activity_find_store_0".equals(tag)) {
            return new ActivityFindStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // Local id 17. Only the tag "layout/activity_login_0" is accepted, so a view inflated from
        // a variant of this layout carrying another suffix than _0 would throw here.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The literal keeps the layout's file name exactly as spelled, and InnerLayoutIdLookup
        // holds the same string, so getLayoutId and this case agree on it.
        case  LAYOUT_ACTIVITYMAINTAINANCE: {
          if ("layout/activity_maintainance_0".equals(tag)) {
            return new ActivityMaintainanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintainance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERS: {
          if ("layout/activity_my_orders_0".equals(tag)) {
            return new ActivityMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
        }
        // activity_new_order_tracking and activity_order_tracking are separate layouts with
        // separate local ids, 22 and 26, and separate binding classes; neither case accepts the
        // other's tag.
        case  LAYOUT_ACTIVITYNEWORDERTRACKING: {
          if ("layout/activity_new_order_tracking_0".equals(tag)) {
            return new ActivityNewOrderTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREQUEST: {
          if ("layout/activity_order_request_0".equals(tag)) {
            return new ActivityOrderRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_request is invalid. Received: " + tag);
        }
        // Local id 26, the older-named tracking layout; its tag has no "new_" prefix, which is the
        // only difference from the case for 22.
        case  LAYOUT_ACTIVITYORDERTRACKING: {
          if ("layout/activity_order_tracking_0".equals(tag)) {
            return new ActivityOrderTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPPHONE: {
          if ("layout/activity_otp_phone_0".equals(tag)) {
            return new ActivityOtpPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTIALPAYMENT: {
          if ("layout/activity_partial_payment_0".equals(tag)) {
            return new ActivityPartialPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new ActivityRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        // Local id 31. This case only checks the tag and constructs the binding; it does not set
        // any binding variable, so that is left to the caller after the binding is returned.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTDATA: {
          if ("layout/activity_request_data_0".equals(tag)) {
            return new ActivityRequestDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETURNREQUEST: {
          if ("layout/activity_return_request_0".equals(tag)) {
            return new ActivityReturnRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_request is invalid. Received: " + tag);
        }
        // activity_return_request and activity_return_request_detail differ only by the suffix,
        // and equals compares whole strings, so "layout/activity_return_request_0" does not match
        // this case even though it is a prefix of the accepted tag.
        case  LAYOUT_ACTIVITYRETURNREQUESTDETAIL: {
          if ("layout/activity_return_request_detail_0".equals(tag)) {
            return new ActivityReturnRequestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_request_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSOFFERS: {
          if ("layout/activity_rewards_offers_0".equals(tag)) {
            return new ActivityRewardsOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREEARN: {
          if ("layout/activity_share_earn_0".equals(tag)) {
            return new ActivityShareEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
          if ("layout/activity_shipping_address_0".equals(tag)) {
            return new ActivityShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALSIGNIN: {
          if ("layout/activity_social_signin_0".equals(tag)) {
            return new ActivitySocialSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_signin is invalid. Received: " + tag);
        }
        // Local id 40, distinct from activity_country_state at 10; the shorter name is not matched
        // by the longer tag or the other way round.
        case  LAYOUT_ACTIVITYSTATE: {
          if ("layout/activity_state_0".equals(tag)) {
            return new ActivityStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHLISTTAB: {
          if ("layout/activity_wish_list_tab_0".equals(tag)) {
            return new ActivityWishListTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_list_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // First fragment case, local id 45. From here on the cases follow the same return-or-throw
        // shape as the activity cases, so the ordering of cases has no effect on which one runs.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELORDERREQUEST: {
          if ("layout/fragment_cancel_order_request_0".equals(tag)) {
            return new FragmentCancelOrderRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_order_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPRODUCT: {
          if ("layout/fragment_category_product_0".equals(tag)) {
            return new FragmentCategoryProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSHOP: {
          if ("layout/fragment_contact_shop_0".equals(tag)) {
            return new FragmentContactShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEM: {
          if ("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNORDERREQUEST: {
          if ("layout/fragment_return_order_request_0".equals(tag)) {
            return new FragmentReturnOrderRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_order_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDSANDOFFERS: {
          if ("layout/fragment_rewards_and_offers_0".equals(tag)) {
            return new FragmentRewardsAndOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards_and_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        // The tag begins "layout/fragments_" with the plural, so a tag written as
        // "layout/fragment_wishlist_shops_0" would throw here; the other wishlist layout,
        // wishlist_fragment_shops, has its own case at the end.
        case  LAYOUT_FRAGMENTSWISHLISTSHOPS: {
          if ("layout/fragments_wishlist_shops_0".equals(tag)) {
            return new FragmentsWishlistShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragments_wishlist_shops is invalid. Received: " + tag);
        }
        // Local id 57. home_fragment and fragment_new_home are separate layouts with separate
        // tags, even though both names contain "home" and "fragment".
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // Item layouts start here at local id 58. A view taken from a list row must carry its own
        // layout tag, and the id passed in must be that row layout's id, or this case throws.
        case  LAYOUT_ITEMCANCELORDERREQUEST: {
          if ("layout/item_cancel_order_request_0".equals(tag)) {
            return new ItemCancelOrderRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_order_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTSUMMARYLISTING: {
          if ("layout/item_cart_summary_listing_0".equals(tag)) {
            return new ItemCartSummaryListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_summary_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONS: {
          if ("layout/item_coupons_0".equals(tag)) {
            return new ItemCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupons is invalid. Received: " + tag);
        }
        // Worked example for a family of close names: item_list_order is 61,
        // item_list_order_history 62 and item_list_order_summary 63. A root tagged
        // "layout/item_list_order_history_0" passed with the item_list_order id reaches this case
        // and throws, because only the exact string matches.
        case  LAYOUT_ITEMLISTORDER: {
          if ("layout/item_list_order_0".equals(tag)) {
            return new ItemListOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTORDERHISTORY: {
          if ("layout/item_list_order_history_0".equals(tag)) {
            return new ItemListOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTORDERSUMMARY: {
          if ("layout/item_list_order_summary_0".equals(tag)) {
            return new ItemListOrderSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_order_summary is invalid. Received: " + tag);
        }
        // Local id 64. item_list_summary and item_list_order_summary are different layouts; this
        // tag has no "order_" segment.
        case  LAYOUT_ITEMLISTSUMMARY: {
          if ("layout/item_list_summary_0".equals(tag)) {
            return new ItemListSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSORDERS: {
          if ("layout/item_products_orders_0".equals(tag)) {
            return new ItemProductsOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_products_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREASONSLIST: {
          if ("layout/item_reasons_list_0".equals(tag)) {
            return new ItemReasonsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reasons_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPPINGADDRESS: {
          if ("layout/item_shipping_address_0".equals(tag)) {
            return new ItemShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipping_address is invalid. Received: " + tag);
        }
        // items_new_testomonial and items_testomonial, 69 and 70, are separate layouts; each
        // literal matches the file name exactly as spelled, so only the matching tag passes.
        case  LAYOUT_ITEMSNEWTESTOMONIAL: {
          if ("layout/items_new_testomonial_0".equals(tag)) {
            return new ItemsNewTestomonialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_new_testomonial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTESTOMONIAL: {
          if ("layout/items_testomonial_0".equals(tag)) {
            return new ItemsTestomonialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_testomonial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPSTORES: {
          if ("layout/items_top_stores_0".equals(tag)) {
            return new ItemsTopStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_top_stores is invalid. Received: " + tag);
        }
        // Layout_* sections begin at 72. layout_banner_home and layout_banner_new differ only in
        // the last word, and each case accepts only its own.
        case  LAYOUT_LAYOUTBANNERHOME: {
          if ("layout/layout_banner_home_0".equals(tag)) {
            return new LayoutBannerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERNEW: {
          if ("layout/layout_banner_new_0".equals(tag)) {
            return new LayoutBannerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBRANDHOME: {
          if ("layout/layout_brand_home_0".equals(tag)) {
            return new LayoutBrandHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_home is invalid. Received: " + tag);
        }
        // layout_brand_home_new at 75 is not matched by the tag of layout_brand_home at 74,
        // because equals needs the whole string, including "_new" before the "_0" suffix.
        case  LAYOUT_LAYOUTBRANDHOMENEW: {
          if ("layout/layout_brand_home_new_0".equals(tag)) {
            return new LayoutBrandHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGORIESHOME: {
          if ("layout/layout_categories_home_0".equals(tag)) {
            return new LayoutCategoriesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_categories_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONHOME: {
          if ("layout/layout_coupon_home_0".equals(tag)) {
            return new LayoutCouponHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWCATEGORIESHOME: {
          if ("layout/layout_new_categories_home_0".equals(tag)) {
            return new LayoutNewCategoriesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_categories_home is invalid. Received: " + tag);
        }
        // layout_no_connection at 79 and layout_nodata at 80 are the two layouts whose numbers
        // depend on '_' sorting before 'd'; this case accepts only the former's tag.
        case  LAYOUT_LAYOUTNOCONNECTION: {
          if ("layout/layout_no_connection_0".equals(tag)) {
            return new LayoutNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_nodata_0".equals(tag)) {
            return new LayoutNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTHOME: {
          if ("layout/layout_product_home_0".equals(tag)) {
            return new LayoutProductHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTHOMENEW: {
          if ("layout/layout_product_home_new_0".equals(tag)) {
            return new LayoutProductHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_home_new is invalid. Received: " + tag);
        }
        // The literal keeps the file name layout_testmonial_home exactly as spelled, which is not
        // the same spelling as items_testomonial above; each must match its own layout file.
        case  LAYOUT_LAYOUTTESTMONIALHOME: {
          if ("layout/layout_testmonial_home_0".equals(tag)) {
            return new LayoutTestmonialHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_testmonial_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPSTORESNEW: {
          if ("layout/layout_top_stores_new_0".equals(tag)) {
            return new LayoutTopStoresNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_stores_new is invalid. Received: " + tag);
        }
        // List item layouts start at 85 and run through 100, each bound only when the root view
        // carries its own "_0" tag.
        case  LAYOUT_LISTITEMCATEGORIESHOME: {
          if ("layout/list_item_categories_home_0".equals(tag)) {
            return new ListItemCategoriesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_categories_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHAT: {
          if ("layout/list_item_chat_0".equals(tag)) {
            return new ListItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOUNTRY: {
          if ("layout/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOUPONHOME: {
          if ("layout/list_item_coupon_home_0".equals(tag)) {
            return new ListItemCouponHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_coupon_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCURRENCY: {
          if ("layout/list_item_currency_0".equals(tag)) {
            return new ListItemCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDELIVERYADDRESS: {
          if ("layout/list_item_delivery_address_0".equals(tag)) {
            return new ListItemDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_delivery_address is invalid. Received: " + tag);
        }
        // Local id 91. The tag ends "address2_0", so a view tagged
        // "layout/list_item_delivery_address_0" with this id throws here even though the two
        // layouts' names differ by one character.
        case  LAYOUT_LISTITEMDELIVERYADDRESS2: {
          if ("layout/list_item_delivery_address2_0".equals(tag)) {
            return new ListItemDeliveryAddress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_delivery_address2 is invalid. Received: " + tag);
        }
        // list_item_detail_chat at 92 and list_item_chat at 86 are separate layouts; this case
        // needs the "detail_" segment in the tag.
        case  LAYOUT_LISTITEMDETAILCHAT: {
          if ("layout/list_item_detail_chat_0".equals(tag)) {
            return new ListItemDetailChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detail_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFULLBANNERS: {
          if ("layout/list_item_full_banners_0".equals(tag)) {
            return new ListItemFullBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_full_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEBRAND: {
          if ("layout/list_item_home_brand_0".equals(tag)) {
            return new ListItemHomeBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINNERBANNERS: {
          if ("layout/list_item_inner_banners_0".equals(tag)) {
            return new ListItemInnerBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_inner_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLANGUAGE: {
          if ("layout/list_item_language_0".equals(tag)) {
            return new ListItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTSHOME: {
          if ("layout/list_item_products_home_0".equals(tag)) {
            return new ListItemProductsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_products_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREWARD: {
          if ("layout/list_item_reward_0".equals(tag)) {
            return new ListItemRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTESTIMONIALS: {
          if ("layout/list_item_testimonials_0".equals(tag)) {
            return new ListItemTestimonialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_testimonials is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLET: {
          if ("layout/list_item_wallet_0".equals(tag)) {
            return new ListItemWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallet is invalid. Received: " + tag);
        }
        // Local id 101. Passing this layout's id together with a root view from a different layout
        // fails here rather than building a binding over the wrong views.
        case  LAYOUT_POPUPCOUPONSDETAILS: {
          if ("layout/popup_coupons_details_0".equals(tag)) {
            return new PopupCouponsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_coupons_details is invalid. Received: " + tag);
        }
        // Local id 102. The tag is the shortest in the table, "layout/toolbar_0", and still must
        // match exactly; "toolbar_0" without the "layout/" prefix throws.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Local id 103, the highest in the table. wishlist_fragment_shops is a different layout
        // from fragments_wishlist_shops at 56, with its own tag and binding class.
        case  LAYOUT_WISHLISTFRAGMENTSHOPS: {
          if ("layout/wishlist_fragment_shops_0".equals(tag)) {
            return new WishlistFragmentShopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wishlist_fragment_shops is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case in the switch either returns or
    // throws and each local id put into the array has a case. Callers therefore get null exactly
    // for layouts this class does not hold.
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views; it reads the tag of the first view
   * only and otherwise follows the same lookup as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as the single-view method: 0 for ids this class does not hold, 1
    // to 103 for its own layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; later entries in the array are not examined here at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws before
        // the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout id with a tagged first view control falls
      // through to the null below; every layout in this class is bound only through the
      // single-view method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Answers the reverse question, from a root view's tag to the R.layout id it names, so that the
   * tag and the id handed to getDataBinder can be kept consistent.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched; 0 is also what an unknown tag
    // gives, so callers see one value for "not mine".
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, so the HashMap is
    // built only when a tag lookup is first needed, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from being unboxed, which would throw a
    // NullPointerException. Example: "layout/toolbar_0" yields R.layout.toolbar, while
    // "layout/toolbar_1" or "toolbar_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into the variable's name. This is the only use of InnerBrLookup,
   * so that table is also built on first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so ids outside 0 to 4 give null,
    // not an exception. For example, 2 gives "loginViewModel" and 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one newly built mapper from the data binding library's
   * base adapters package, so its layouts and variable ids are resolved by that mapper, not by
   * this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below; the returned list is an ordinary
    // ArrayList, and nothing here stops the caller from changing it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names by id. Id 0 is "_all", the name the data binding library uses
   * for a change to every property. Ids 1 to 4 name the variables used by this app's layouts, in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below; the keys run 0 to 4 with no gaps, so the array holds
     * them in key order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "forgotViewModel");
      sKeys.put(2, "loginViewModel");
      sKeys.put(3, "modelProfile");
      sKeys.put(4, "registerModel");
    }
  }

  /**
   * A nested holder class: Java initializes it on its first use in getLayoutId, so its map is
   * filled then and not before. Keys are root-view tag strings of the form "layout/<name>_0", and
   * values are the R.layout ids, the inverse of what getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 103 is an initial capacity, not a limit; adding more layouts would grow the map rather than
     * fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Each key here is the same literal that getDataBinder compares against. Changing one
      // without the other would let getLayoutId return an id whose case in getDataBinder then
      // rejects the same tag.
      sKeys.put("layout/activity_add_adress_0", com.app.freshcartz.buyer.R.layout.activity_add_adress);
      sKeys.put("layout/activity_add_money_0", com.app.freshcartz.buyer.R.layout.activity_add_money);
      // The key for activity_cancel_order comes before the one for activity_cancellation_details,
      // following the file names in the same order as the local ids; HashMap ignores insertion
      // order in any case.
      sKeys.put("layout/activity_cancel_order_0", com.app.freshcartz.buyer.R.layout.activity_cancel_order);
      sKeys.put("layout/activity_cancellation_details_0", com.app.freshcartz.buyer.R.layout.activity_cancellation_details);
      sKeys.put("layout/activity_change_email_0", com.app.freshcartz.buyer.R.layout.activity_change_email);
      sKeys.put("layout/activity_change_password_0", com.app.freshcartz.buyer.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_profile_0", com.app.freshcartz.buyer.R.layout.activity_change_phone_profile);
      sKeys.put("layout/activity_confirm_location_0", com.app.freshcartz.buyer.R.layout.activity_confirm_location);
      sKeys.put("layout/activity_contact_us_0", com.app.freshcartz.buyer.R.layout.activity_contact_us);
      sKeys.put("layout/activity_country_state_0", com.app.freshcartz.buyer.R.layout.activity_country_state);
      sKeys.put("layout/activity_dashboard_0", com.app.freshcartz.buyer.R.layout.activity_dashboard);
      sKeys.put("layout/activity_edit_bank_detail_0", com.app.freshcartz.buyer.R.layout.activity_edit_bank_detail);
      sKeys.put("layout/activity_filter_0", com.app.freshcartz.buyer.R.layout.activity_filter);
      sKeys.put("layout/activity_find_store_0", com.app.freshcartz.buyer.R.layout.activity_find_store);
      sKeys.put("layout/activity_forgot_password_0", com.app.freshcartz.buyer.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_location_0", com.app.freshcartz.buyer.R.layout.activity_location);
      sKeys.put("layout/activity_login_0", com.app.freshcartz.buyer.R.layout.activity_login);
      sKeys.put("layout/activity_maintainance_0", com.app.freshcartz.buyer.R.layout.activity_maintainance);
      sKeys.put("layout/activity_message_detail_0", com.app.freshcartz.buyer.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_list_0", com.app.freshcartz.buyer.R.layout.activity_message_list);
      sKeys.put("layout/activity_my_orders_0", com.app.freshcartz.buyer.R.layout.activity_my_orders);
      // "layout/activity_new_order_tracking_0" and "layout/activity_order_tracking_0" are
      // different keys. HashMap.put with an existing key would replace its value, so every tag
      // must stay unique for each layout to keep its own id.
      sKeys.put("layout/activity_new_order_tracking_0", com.app.freshcartz.buyer.R.layout.activity_new_order_tracking);
      sKeys.put("layout/activity_notification_0", com.app.freshcartz.buyer.R.layout.activity_notification);
      sKeys.put("layout/activity_order_detail_0", com.app.freshcartz.buyer.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_request_0", com.app.freshcartz.buyer.R.layout.activity_order_request);
      sKeys.put("layout/activity_order_tracking_0", com.app.freshcartz.buyer.R.layout.activity_order_tracking);
      sKeys.put("layout/activity_otp_phone_0", com.app.freshcartz.buyer.R.layout.activity_otp_phone);
      sKeys.put("layout/activity_partial_payment_0", com.app.freshcartz.buyer.R.layout.activity_partial_payment);
      sKeys.put("layout/activity_profile_edit_0", com.app.freshcartz.buyer.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_rating_0", com.app.freshcartz.buyer.R.layout.activity_rating);
      sKeys.put("layout/activity_register_0", com.app.freshcartz.buyer.R.layout.activity_register);
      sKeys.put("layout/activity_request_data_0", com.app.freshcartz.buyer.R.layout.activity_request_data);
      sKeys.put("layout/activity_reset_pwd_0", com.app.freshcartz.buyer.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_return_request_0", com.app.freshcartz.buyer.R.layout.activity_return_request);
      sKeys.put("layout/activity_return_request_detail_0", com.app.freshcartz.buyer.R.layout.activity_return_request_detail);
      sKeys.put("layout/activity_rewards_offers_0", com.app.freshcartz.buyer.R.layout.activity_rewards_offers);
      sKeys.put("layout/activity_share_earn_0", com.app.freshcartz.buyer.R.layout.activity_share_earn);
      sKeys.put("layout/activity_shipping_address_0", com.app.freshcartz.buyer.R.layout.activity_shipping_address);
      sKeys.put("layout/activity_social_signin_0", com.app.freshcartz.buyer.R.layout.activity_social_signin);
      sKeys.put("layout/activity_state_0", com.app.freshcartz.buyer.R.layout.activity_state);
      sKeys.put("layout/activity_wallet_0", com.app.freshcartz.buyer.R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", com.app.freshcartz.buyer.R.layout.activity_web_view);
      sKeys.put("layout/activity_wish_list_tab_0", com.app.freshcartz.buyer.R.layout.activity_wish_list_tab);
      sKeys.put("layout/activity_withdraw_0", com.app.freshcartz.buyer.R.layout.activity_withdraw);
      // The fragment tags follow, mapping each "layout/fragment_..._0" string to its R.layout id
      // in the same order as the constants.
      sKeys.put("layout/fragment_account_0", com.app.freshcartz.buyer.R.layout.fragment_account);
      sKeys.put("layout/fragment_cancel_order_request_0", com.app.freshcartz.buyer.R.layout.fragment_cancel_order_request);
      sKeys.put("layout/fragment_category_product_0", com.app.freshcartz.buyer.R.layout.fragment_category_product);
      sKeys.put("layout/fragment_contact_shop_0", com.app.freshcartz.buyer.R.layout.fragment_contact_shop);
      sKeys.put("layout/fragment_first_0", com.app.freshcartz.buyer.R.layout.fragment_first);
      sKeys.put("layout/fragment_item_0", com.app.freshcartz.buyer.R.layout.fragment_item);
      sKeys.put("layout/fragment_new_home_0", com.app.freshcartz.buyer.R.layout.fragment_new_home);
      sKeys.put("layout/fragment_return_order_request_0", com.app.freshcartz.buyer.R.layout.fragment_return_order_request);
      sKeys.put("layout/fragment_rewards_and_offers_0", com.app.freshcartz.buyer.R.layout.fragment_rewards_and_offers);
      sKeys.put("layout/fragment_shops_0", com.app.freshcartz.buyer.R.layout.fragment_shops);
      sKeys.put("layout/fragment_summary_0", com.app.freshcartz.buyer.R.layout.fragment_summary);
      // The tag with "fragments_" and the tag "layout/wishlist_fragment_shops_0" near the end of
      // this block map to two different R.layout ids.
      sKeys.put("layout/fragments_wishlist_shops_0", com.app.freshcartz.buyer.R.layout.fragments_wishlist_shops);
      sKeys.put("layout/home_fragment_0", com.app.freshcartz.buyer.R.layout.home_fragment);
      sKeys.put("layout/item_cancel_order_request_0", com.app.freshcartz.buyer.R.layout.item_cancel_order_request);
      sKeys.put("layout/item_cart_summary_listing_0", com.app.freshcartz.buyer.R.layout.item_cart_summary_listing);
      sKeys.put("layout/item_coupons_0", com.app.freshcartz.buyer.R.layout.item_coupons);
      sKeys.put("layout/item_list_order_0", com.app.freshcartz.buyer.R.layout.item_list_order);
      sKeys.put("layout/item_list_order_history_0", com.app.freshcartz.buyer.R.layout.item_list_order_history);
      sKeys.put("layout/item_list_order_summary_0", com.app.freshcartz.buyer.R.layout.item_list_order_summary);
      sKeys.put("layout/item_list_summary_0", com.app.freshcartz.buyer.R.layout.item_list_summary);
      sKeys.put("layout/item_notification_0", com.app.freshcartz.buyer.R.layout.item_notification);
      sKeys.put("layout/item_products_orders_0", com.app.freshcartz.buyer.R.layout.item_products_orders);
      sKeys.put("layout/item_reasons_list_0", com.app.freshcartz.buyer.R.layout.item_reasons_list);
      sKeys.put("layout/item_shipping_address_0", com.app.freshcartz.buyer.R.layout.item_shipping_address);
      sKeys.put("layout/items_new_testomonial_0", com.app.freshcartz.buyer.R.layout.items_new_testomonial);
      sKeys.put("layout/items_testomonial_0", com.app.freshcartz.buyer.R.layout.items_testomonial);
      sKeys.put("layout/items_top_stores_0", com.app.freshcartz.buyer.R.layout.items_top_stores);
      sKeys.put("layout/layout_banner_home_0", com.app.freshcartz.buyer.R.layout.layout_banner_home);
      sKeys.put("layout/layout_banner_new_0", com.app.freshcartz.buyer.R.layout.layout_banner_new);
      sKeys.put("layout/layout_brand_home_0", com.app.freshcartz.buyer.R.layout.layout_brand_home);
      sKeys.put("layout/layout_brand_home_new_0", com.app.freshcartz.buyer.R.layout.layout_brand_home_new);
      sKeys.put("layout/layout_categories_home_0", com.app.freshcartz.buyer.R.layout.layout_categories_home);
      sKeys.put("layout/layout_coupon_home_0", com.app.freshcartz.buyer.R.layout.layout_coupon_home);
      sKeys.put("layout/layout_new_categories_home_0", com.app.freshcartz.buyer.R.layout.layout_new_categories_home);
      sKeys.put("layout/layout_no_connection_0", com.app.freshcartz.buyer.R.layout.layout_no_connection);
      sKeys.put("layout/layout_nodata_0", com.app.freshcartz.buyer.R.layout.layout_nodata);
      sKeys.put("layout/layout_product_home_0", com.app.freshcartz.buyer.R.layout.layout_product_home);
      sKeys.put("layout/layout_product_home_new_0", com.app.freshcartz.buyer.R.layout.layout_product_home_new);
      sKeys.put("layout/layout_testmonial_home_0", com.app.freshcartz.buyer.R.layout.layout_testmonial_home);
      sKeys.put("layout/layout_top_stores_new_0", com.app.freshcartz.buyer.R.layout.layout_top_stores_new);
      sKeys.put("layout/list_item_categories_home_0", com.app.freshcartz.buyer.R.layout.list_item_categories_home);
      sKeys.put("layout/list_item_chat_0", com.app.freshcartz.buyer.R.layout.list_item_chat);
      sKeys.put("layout/list_item_country_0", com.app.freshcartz.buyer.R.layout.list_item_country);
      sKeys.put("layout/list_item_coupon_home_0", com.app.freshcartz.buyer.R.layout.list_item_coupon_home);
      sKeys.put("layout/list_item_currency_0", com.app.freshcartz.buyer.R.layout.list_item_currency);
      sKeys.put("layout/list_item_delivery_address_0", com.app.freshcartz.buyer.R.layout.list_item_delivery_address);
      // "address2_0" and "address_0" are distinct keys, so getLayoutId can tell the two delivery
      // address layouts apart by tag alone.
      sKeys.put("layout/list_item_delivery_address2_0", com.app.freshcartz.buyer.R.layout.list_item_delivery_address2);
      sKeys.put("layout/list_item_detail_chat_0", com.app.freshcartz.buyer.R.layout.list_item_detail_chat);
      sKeys.put("layout/list_item_full_banners_0", com.app.freshcartz.buyer.R.layout.list_item_full_banners);
      sKeys.put("layout/list_item_home_brand_0", com.app.freshcartz.buyer.R.layout.list_item_home_brand);
      sKeys.put("layout/list_item_inner_banners_0", com.app.freshcartz.buyer.R.layout.list_item_inner_banners);
      sKeys.put("layout/list_item_language_0", com.app.freshcartz.buyer.R.layout.list_item_language);
      sKeys.put("layout/list_item_products_home_0", com.app.freshcartz.buyer.R.layout.list_item_products_home);
      sKeys.put("layout/list_item_reward_0", com.app.freshcartz.buyer.R.layout.list_item_reward);
      sKeys.put("layout/list_item_testimonials_0", com.app.freshcartz.buyer.R.layout.list_item_testimonials);
      sKeys.put("layout/list_item_wallet_0", com.app.freshcartz.buyer.R.layout.list_item_wallet);
      sKeys.put("layout/popup_coupons_details_0", com.app.freshcartz.buyer.R.layout.popup_coupons_details);
      // "layout/toolbar_0" maps to R.layout.toolbar; getDataBinder with that id then accepts only
      // this same tag.
      sKeys.put("layout/toolbar_0", com.app.freshcartz.buyer.R.layout.toolbar);
      // Last key; after this the map holds one entry for each layout case in getDataBinder, and
      // nothing in this class writes to it again.
      sKeys.put("layout/wishlist_fragment_shops_0", com.app.freshcartz.buyer.R.layout.wishlist_fragment_shops);
    }
  }
}
