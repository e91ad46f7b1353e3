/*
 * Lets the user confirm a course purchase or reopen an unpaid order, choose how to pay, and submit
 * it. initialize reads the intent extras and, based on key_from, asks OrderPresenter either to
 * pre-build a course order or to load a pending one. The presenter answers through success with a
 * type code: 1 for a pre-built order and 5 for a pending order, and each fills the summary and
 * price views. Click handlers toggle the payment, coin, referrer and agreement flags held in
 * fields, and submitOrder reads those flags to call makeOrder. Its reply, type 2, updates the
 * stored coin balance and opens the payment or success screen, while the invoice choice returns
 * through onActivityResult and the teacher list is fetched only when the picker is first needed.
 */
package com.rj.sdhs.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.TextViewUtil;
import com.rj.sdhs.databinding.ActivityPrepareOrderBinding;
import com.rj.sdhs.ui.login.activities.ProtocolActivity;
import com.rj.sdhs.ui.order.model.Order;
import com.rj.sdhs.ui.order.model.PendingOrder;
import com.rj.sdhs.ui.order.model.PrepareOrder;
import com.rj.sdhs.ui.order.model.RequestInvoiceParam;
import com.rj.sdhs.ui.order.presenter.impl.OrderPresenter;
import com.rj.sdhs.ui.userinfo.model.Classify;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.io.Serializable;
import java.util.List;

/**
 * description: 订单资料准备
 */

public class PrepareOrderActivity extends BaseActivity<OrderPresenter,ActivityPrepareOrderBinding> implements IPresenter,View.OnClickListener {

    /**
     * Item id from the "id" extra; passed to both preBuildCurOrder and makeOrder.
     */
    private String mId;

    /**
     * Source tag from "key_from"; it selects which presenter call initialize makes and switches
     * the online-course handling in success and submitOrder.
     */
    private String mFrom;

    /**
     * Category id from "cat_id", sent with both the pre-build and make-order requests.
     */
    private String catID;

    /**
     * Class id from "class_id", sent with both the pre-build and make-order requests.
     */
    private String mClassId;

    /**
     * Set by success type 1; submitOrder uses its order_sn only when no pending order was loaded.
     */
    private PrepareOrder mPrepareOrder;

    /**
     * Set by success type 5; when non-null, its order_sn takes precedence in submitOrder.
     */
    private PendingOrder mPendingOrder;

    /**
     * Null until getAllTeachers answers; after that it holds the teachers with a "无" entry of id
     * "0" inserted at index 0.
     */
    private List<Classify> mTeacherList;
    /**
     * Built once on first use and then reused, so it keeps the list it was given when first built.
     */
    private OptionsPickerView mPvOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prepare_order;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder().setTitle("提交订单").build(this);
    }

    /**
     * When true, the attendee name and phone section is shown and both fields become mandatory in
     * submitOrder.
     */
    private boolean mShowRemark;

    @Override
    protected void initialize() {
        mShowRemark = getIntent().getBooleanExtra("show_remark",false);
        mFrom = getIntent().getStringExtra("key_from");
        mId = getIntent().getStringExtra("id");
        catID = getIntent().getStringExtra("cat_id");
        mClassId = getIntent().getStringExtra("class_id");
        // Stored coin balance parsed as an int; it is compared against the coin price to enable or
        // disable the submit button.
        mCoin = Integer.parseInt(ConstantsForUser.getCoin());
        //在线支付按钮
        binding.tvOnLinePay.setOnClickListener(this);
        //线下支付按钮
        binding.tvUnderLinePay.setOnClickListener(this);
        //是否有推荐人
        binding.tvRecommend.setOnClickListener(this);
        //立即提交
        binding.tvSubmit.setOnClickListener(v -> submitOrder());
        //是否使用学币
        binding.tvCoin.setOnClickListener(this);
        //进入发票界面
        binding.rlInvoice.setOnClickListener(this);
        //选择招生老师
        binding.tvTeacherName.setOnClickListener(this);

        // Toggles the agreement flag and swaps the check icon; submitOrder refuses to continue
        // while the flag is false.
        binding.tvAgree.setOnClickListener(v -> {
            agreeBuyProtocol = !agreeBuyProtocol;
            if (agreeBuyProtocol) {
                TextViewUtil.setDrawable(binding.tvAgree,R.mipmap.register_agree,0);
            }else {
                TextViewUtil.setDrawable(binding.tvAgree,R.mipmap.register_disagree,0);
            }
        });

        // Opens the protocol screen with key_from set to the purchase-agreement tag.
        binding.tvAgreeText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from","form_agreement_buy");
            IntentUtil.startActivityWithBundle(this,ProtocolActivity.class,bundle,false);
        });


        // Only the four listed tags trigger a load; any other non-null value leaves both
        // mPrepareOrder and mPendingOrder null.
        switch (mFrom){
            case "form_seminar_course":         //系列讲座
                mPresenter.preBuildCurOrder(catID,mClassId,mId);
                break;
            case "form_online_course":          //网络课程
                mPresenter.preBuildCurOrder(catID,mClassId,mId);
                // Online courses hide the payment choice; success type 1 presets online payment
                // for them and submitOrder forces pay_method to "1".
                binding.layoutPayWay.setVisibility(View.GONE);
                break;
            case "form_project_course":          //项目课程
                mPresenter.preBuildCurOrder(catID,mClassId,mId);
                break;

            case "form_order":          //待支付订单
                // Loads an existing unpaid order by id; its reply arrives as success type 5
                // instead of 1.
                mPresenter.pending(getIntent().getStringExtra("id"));
                break;
        }

        // Builds the section heading as a red asterisk followed by the title and a grey hint, then
        // reveals the attendee fields.
        if (mShowRemark){
            TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("*", R.color.da0023,15);
            TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText("上课学员信息", R.color.g323232,15);
            TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText("(该班级上课学员信息)", R.color.g646464,15);
            TextViewUtil.setColorfulTextView(binding.tvTip,colorfulText1,colorfulText2,colorfulText3);

            binding.layoutRemark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Payment state read by submitOrder: after any click at most one of isOnLinePay and
     * isUnderLinePay is true, since each click clears the other. isFree is set when the order's
     * flag is 0.
     */
    private boolean isOnLinePay,isUnderLinePay,hasRecommend = false,isFree;
    /**
     * Text values sent to makeOrder: referee follows the referrer toggle, price is filled in by
     * submitOrder, and useCoin becomes "1" or "0" from the coin toggle, "0" for free orders or the
     * pending order's flag; otherwise "2" stays.
     */
    private String referee = "0",price,useCoin = "2";

    private boolean isUseCoin = false;  //是否使用学币支付
    /**
     * Coin price of the order, taken from student_coin or coin, with "0" used when that value is
     * null; shown as the amount due and sent as price when coins are used.
     */
    private double mPriceCoin;     //使用的学币
    private int mCoin;      //学币余额

    private boolean agreeBuyProtocol;       //是否勾选用户购买协议

    /**
     * Validates the form in this order: referrer teacher, invoice label, payment choice,
     * agreement, then attendee fields. Any failed check shows a toast and returns without a
     * request.
     */
    private void submitOrder(){

        // The teacher name is only required while the referrer section is switched on.
        if (hasRecommend && TextUtils.isEmpty(binding.tvTeacherName.getText().toString())){
            ToastUtil.s("请选择招生老师姓名");
            return;
        }

        // tvInvoice holds "待定" or an invoice type once onActivityResult or a pending order has set
        // it; empty means the invoice step was never completed.
        if (TextUtils.isEmpty(binding.tvInvoice.getText().toString())){
            ToastUtil.s("请填写发票信息");
            return;
        }

        String pay_method = "";

        // If both flags were true the later check would win with "2", but the click handlers keep
        // them exclusive.
        if (isOnLinePay){
            pay_method = "1";
        }
        if (isUnderLinePay){
            pay_method = "2";
        }

        // && binds tighter than ||, so this passes when a pay method was chosen, when coins are
        // used, or when the order is free.
        if (!TextUtils.isEmpty(pay_method) && (isUnderLinePay || isOnLinePay) || isUseCoin || isFree){
            if (!agreeBuyProtocol){
                ToastUtil.s("请勾选用户购买协议");
                return;
            }
            if (isUseCoin){             //使用学币
                // Coin payment sends the coin amount as text built from a double, e.g. 30 becomes
                // "30.0"; success type 2 parses it back to reduce the balance.
                price = "" + mPriceCoin;
            }else {
                price = mPrice;
            }
            // A free order overrides any earlier choice: it sends the online method, a zero price
            // and no coins.
            if (isFree) {            //免费
                pay_method = "1";
                price = "0";
                useCoin = "0";
            }

            // Online courses always submit as online payment, even though their pay-way layout is
            // hidden.
            if (TextUtils.equals(mFrom, "form_online_course")){
                pay_method = "1";
            }


            String need_invoice = "",invoice = "";

            // mInvoiceParam is null when the invoice screen returned no invoice or texture "0";
            // otherwise it is serialised to JSON with Gson for the request.
            if (mInvoiceParam == null){
                need_invoice = "0";
            }else {
                need_invoice = "1";
                invoice = new Gson().toJson(mInvoiceParam);
            }

            // Both stay null when the attendee section is hidden, so makeOrder receives nulls for
            // them.
            String remarkName = null,remarkPhone = null;
            if (mShowRemark){
                if (TextUtils.isEmpty(binding.etRemarkName.getText().toString().trim())){
                    ToastUtil.s("请填写上课学员姓名");return;
                }
                if (TextUtils.isEmpty(binding.etRemakPhone.getText().toString().trim())){
                    ToastUtil.s("请填写上课学员电话");return;
                }
                remarkName = binding.etRemarkName.getText().toString().trim();
                remarkPhone = binding.etRemakPhone.getText().toString().trim();
            }


            // Prefers the pending order number and falls back to the pre-built one; the reply
            // arrives as success type 2.
            mPresenter.makeOrder(price, mPendingOrder != null ? mPendingOrder.order_sn : mPrepareOrder.order_sn, mId,catID,pay_method, "0", useCoin, need_invoice, invoice,
                    referee,mTeacherid,binding.etRecommendPhone.getText().toString().trim(),mClassId,remarkName,remarkPhone);
        }else {
            ToastUtil.s("请选择支付方式");
        }

    }

    private String mTeacherid;      //招生老师id

    /**
     * Requires mTeacherList to be set. The picker callback copies the chosen name into
     * tvTeacherName and its id into mTeacherid, so choosing the "无" entry sends teacher id "0".
     */
    private void chooseTeacher() {
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                        String tx = mTeacherList.get(options1).getPickerViewText();
                        binding.tvTeacherName.setText(tx);
                        mTeacherid = mTeacherList.get(options1).id;
                    })
                    .setTitleText("")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            // setPicker runs only when the picker is first built; later calls just show the
            // existing picker.
            mPvOptions.setPicker(mTeacherList);
            mPvOptions.show();
        } else {
            mPvOptions.show();
        }
    }

    /**
     * Invoice details from InvoiceActivity or from the pending order; null means no invoice is
     * requested.
     */
    private RequestInvoiceParam mInvoiceParam ;

    /**
     * Cash price text; it is sent when coins are not used and restored in the price views when
     * coin payment is turned off.
     */
    private String mPrice = "";

    /**
     * Dispatches presenter replies by type code; cases 1 and 5 store the model and write the
     * shared summary, price and payment views, and case 2 navigates away.
     */
    @Override
    public void success(int type, Object object) {
        switch (type){
            case 1:         //预下单  准备资料
                mPrepareOrder = PrepareOrder.class.cast(object);

                // Online courses take their own layout path and break out early, so the
                // start-time, coin and free handling below is skipped for them.
                if (TextUtils.equals(mFrom, "form_online_course")){
                    binding.tvStartTime.setVisibility(View.GONE);
                    TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("订单编号: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText(mPrepareOrder.order_sn+"\n", R.color.g323232,15);
                    TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText("下单时间: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText4 = TextViewUtil.getColorfulText(ResponseUtils.getDetailDate(mPrepareOrder.add_time), R.color.g323232,15);
                    TextViewUtil.setColorfulTextView(binding.tvOrderNumTime,colorfulText1,colorfulText2,colorfulText3,colorfulText4);

                    if (TextUtils.equals(getIntent().getStringExtra("key_from"),"form_online_course")){
                        GlideUtil.show(this,mPrepareOrder.thumb,binding.ivThumb);
                    }else {
                        GlideUtil.show(this, ResponseUtils.getImageUrlPath(mPrepareOrder.thumb),binding.ivThumb);
                    }
                    binding.tvClass.setText(mPrepareOrder.name);
                    binding.tvTeacher.setText("主讲老师: " + mPrepareOrder.tname);
                    binding.tvPrice.setText("¥" + mPrepareOrder.money);
                    // mPrice is kept so that submitOrder can send it, because isOnLinePay is
                    // preset here and no pay-way choice is shown.
                    mPrice = mPrepareOrder.money;

                    isOnLinePay = true;
                    TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText("¥" + mPrepareOrder.money, R.color.da0023,15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);
                    break;
                }


                // The text is set first and then hidden when start_time is empty, so a bare label
                // is never shown.
                binding.tvStartTime.setText("预计开班时间:" + mPrepareOrder.start_time);

                if (TextUtils.isEmpty(mPrepareOrder.start_time)){
                    binding.tvStartTime.setVisibility(View.GONE);
                }


                // classname is preferred over name when it is present.
                setValues(mPrepareOrder.order_sn,
                        mPrepareOrder.add_time,
                        mPrepareOrder.thumb,
                        TextUtils.isEmpty(mPrepareOrder.classname) ? mPrepareOrder.name : mPrepareOrder.classname,
                        mPrepareOrder.tname,
                        mPrepareOrder.money,
                        mPrepareOrder.catid);

                // A null student_coin is treated as "0".
                mPriceCoin = Double.parseDouble(mPrepareOrder.student_coin == null ? "0" : mPrepareOrder.student_coin);
                mPrice = mPrepareOrder.money;



                // Here flag is compared as text, while the pending-order case compares it as an
                // int.
                if (TextUtils.equals(mPrepareOrder.flag, "1")){
                    //可以使用学币购买
                    binding.tvCoin.setVisibility(View.VISIBLE);
                }else if (TextUtils.equals(mPrepareOrder.flag, "0")){
                    //免费
                    isFree = true;
                    // A free order hides the payment choice; submitOrder accepts it through isFree
                    // without a pay method.
                    binding.tvPrice.setText("免费");
                    TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText("免费", R.color.da0023,15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);
                    binding.layoutPayWay.setVisibility(View.GONE);
                }

                break;

            case 2:         //提交订单
                // The local balance is reduced only for coin payments, before leaving this screen.
                if (isUseCoin){
                    String coin = ConstantsForUser.getCoin();
                    if (TextUtils.equals(getIntent().getStringExtra("key_from"),"form_order")){
                        // For a pending order the deduction uses the coin amount that was sent.
                        // Example: balance "100", price "30.0" saves "70".
                        ConstantsForUser.saveCoin("" + (Integer.parseInt(coin) - (int) Double.parseDouble(price)));
                    }else {
                        // price holds the coin amount formatted from a double
                        ConstantsForUser.saveCoin("" + (Integer.parseInt(coin) - (int) Double.parseDouble(price)));
                    }
                }

                // Both destinations receive the created order under the key "bean".
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", Order.class.cast(object));
                // Only online payment without coins goes to PayActivity; every other combination
                // goes straight to the success screen.
                if (isOnLinePay && !isUseCoin){           //在线支付
                    bundle.putString("c_type", "OnLine");
                    IntentUtil.startActivityWithBundle(this, PayActivity.class, bundle, true);
                    break;
                }
                IntentUtil.startActivityWithBundle(this, OrderSubmitSuccessActivity.class, bundle, true);
                break;

            case 70000000:          //获取老师集合
                // The "无" placeholder at index 0 shifts the server entries down by one. The picker
                // opens at once because this reply only follows a tap on the teacher field.
                mTeacherList =  (List<Classify>) object;
                Classify classify = new Classify();
                classify.id = "0";
                classify.name = "无";
                mTeacherList.add(0,classify);

                chooseTeacher();
                break;

            case 5:             //待支付订单
                mPendingOrder = PendingOrder.class.cast(object);

                // Same start-time handling as for a pre-built order: the label is hidden when the
                // value is empty.
                binding.tvStartTime.setText("预计开班时间:" + mPendingOrder.start_time);

                if (TextUtils.isEmpty(mPendingOrder.start_time)){
                    binding.tvStartTime.setVisibility(View.GONE);
                }

                // need_invoice "0" shows "待定", while "1" with invoice data restores mInvoiceParam,
                // so resubmitting keeps the same invoice.
                if (TextUtils.equals(mPendingOrder.need_invoice,"0")){
                    binding.tvInvoice.setText("待定");
                }else if (TextUtils.equals(mPendingOrder.need_invoice,"1") && mPendingOrder.invoice != null){
                    mInvoiceParam = mPendingOrder.invoice;
                    if (TextUtils.equals(mInvoiceParam.texture,"1")){
                        binding.tvInvoice.setText("纸质发票");
                    }else if (TextUtils.equals(mInvoiceParam.texture,"2")){
                        binding.tvInvoice.setText("电子发票");
                    }
                }


                // add_time arrives as text for a pending order and is parsed to long before
                // formatting.
                setValues(mPendingOrder.order_sn,
                        Long.parseLong(mPendingOrder.add_time),
                        mPendingOrder.thumb,
                        TextUtils.isEmpty(mPendingOrder.classname) ?  mPendingOrder.name : mPendingOrder.classname,
                        mPendingOrder.tname,
                        mPendingOrder.price,
                        mPendingOrder.catid);

                // coin is the pending order's coin price; null is treated as "0".
                mPriceCoin = Double.parseDouble(mPendingOrder.coin == null ? "0" : mPendingOrder.coin);
                mPrice = mPendingOrder.price;



                // Same flag handling as for a pre-built order, but flag is an int here.
                if (mPendingOrder.flag == 1){
                    //可以使用学币购买
                    binding.tvCoin.setVisibility(View.VISIBLE);
                }else if (mPendingOrder.flag == 0){
                    //免费
                    isFree = true;
                    binding.tvPrice.setText("免费");
                    TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText("免费", R.color.da0023,15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);
                    binding.layoutPayWay.setVisibility(View.GONE);

                }

                // Restores the referrer section from the saved order and moves the cursor to the
                // end of the phone text.
                if (TextUtils.equals(mPendingOrder.referee,"1")){
                    hasRecommend = true;
                    referee = "1";
                    TextViewUtil.setDrawable(binding.tvRecommend,R.mipmap.problem_publish_anonymous,1);
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    binding.etRecommendPhone.setText(mPendingOrder.referee_phone);
                    binding.tvTeacherName.setText(mPendingOrder.referee_name);
                    binding.etRecommendPhone.setSelection(mPendingOrder.referee_phone.length());
                }else {
                    // referee keeps its current value, "0" by default, in this branch.
                    hasRecommend = false;
                    TextViewUtil.setDrawable(binding.tvRecommend,R.mipmap.problem_publish_unanonymous,1);
                    binding.layoutContent.setVisibility(View.GONE);
                }

                // Flag 1 only offers coin payment, so then useCoin follows the tvCoin toggle, as
                // for a new order; otherwise it mirrors the pending order's flag.
                if (mPendingOrder.flag != 1) {
                    useCoin = "" + mPendingOrder.flag;
                }
                // The coin price must be integer text here. Submit stays disabled when coins were
                // chosen and the balance is short. Example: balance 20, coin "30".
                if (TextUtils.equals(useCoin,"1") && mCoin < Integer.parseInt(mPendingOrder.coin)){
                    binding.tvSubmit.setEnabled(false);
                    binding.tvSubmit.setText("学币不足");
                }


                break;
        }
    }

    /**
     * Fills the summary views shared by both order kinds: number and time, thumbnail, name, and
     * the cash price in both price views. The teacher label depends on catid 1 or 2; any other
     * catid with a name leaves tvTeacher unchanged.
     */
    private void setValues(String orderSn,long addTime,String thumb,String name,String tname,String money,int catid) {
        TextViewUtil.ColorfulText colorfulText1 = TextViewUtil.getColorfulText("订单编号: ", R.color.g646464,15);
        TextViewUtil.ColorfulText colorfulText2 = TextViewUtil.getColorfulText(orderSn+"\n", R.color.g323232,15);
        TextViewUtil.ColorfulText colorfulText3 = TextViewUtil.getColorfulText("下单时间: ", R.color.g646464,15);
        TextViewUtil.ColorfulText colorfulText4 = TextViewUtil.getColorfulText(ResponseUtils.getDetailDate(addTime), R.color.g323232,15);
        TextViewUtil.setColorfulTextView(binding.tvOrderNumTime,colorfulText1,colorfulText2,colorfulText3,colorfulText4);

        // thumb goes through getImageUrlPath here, unlike the online-course path, which passes
        // thumb directly.
        GlideUtil.show(this, ResponseUtils.getImageUrlPath(thumb),binding.ivThumb);
        binding.tvClass.setText(name);


        if (!TextUtils.isEmpty(tname)){
            if (catid == 1){
                binding.tvTeacher.setText("带班老师: " + tname);
            }else if (catid == 2){
                binding.tvTeacher.setText("授课老师: " + tname);
            }

        }else {
            binding.tvTeacher.setVisibility(View.GONE);
        }
        binding.tvPrice.setText("¥" + money);

        TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
        TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText("¥" + money, R.color.da0023,15);
        TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);
    }

    /**
     * Only a failed pre-build load, type 1, shows the error and closes the screen; other failures
     * are not handled here.
     */
    @Override
    public void fail(int type, Object object) {
        if (1 == type){
            super.showError((Throwable)object);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_teacher_name:
                // The first tap fetches the list and success then opens the picker; later taps
                // reuse the cached list.
                if (mTeacherList == null){
                    mPresenter.getAllTeachers();
                }else {
                    chooseTeacher();
                }
                break;
            case R.id.rl_invoice:
                // The current invoice is passed in so the invoice screen can start from it; the
                // request code 10000 is matched in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable(InvoiceActivity.resultKey,mInvoiceParam);
                IntentUtil.startActivityWithBundleForResult(this,InvoiceActivity.class,bundle,10000,false);
                break;

            case R.id.tv_on_line_pay:
                // Tapping the selected option again clears it and leaves no pay method, which
                // makes submitOrder ask for one.
                isOnLinePay = !isOnLinePay;
                isUnderLinePay = false;
                binding.ivUnderLineFlag.setVisibility(View.GONE);
                binding.tvUnderLinePay.setSelected(false);

                binding.tvOnLinePay.setSelected(isOnLinePay);
                if (isOnLinePay){
                    binding.ivOnLineFlag.setVisibility(View.VISIBLE);
                }else {
                    binding.ivOnLineFlag.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_under_line_pay:
                isUnderLinePay = !isUnderLinePay;
                isOnLinePay = false;
                binding.ivOnLineFlag.setVisibility(View.GONE);
                binding.tvOnLinePay.setSelected(false);

                binding.tvUnderLinePay.setSelected(isUnderLinePay);

                if (isUnderLinePay){
                    binding.ivUnderLineFlag.setVisibility(View.VISIBLE);
                }else {
                    binding.ivUnderLineFlag.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_recommend:         //是否有推荐人
                // Turning the referrer off sets referee to "0", but makeOrder still receives the
                // phone field text and mTeacherid.
                hasRecommend = !hasRecommend;
                if (hasRecommend){
                    referee = "1";
                    TextViewUtil.setDrawable(binding.tvRecommend,R.mipmap.problem_publish_anonymous,1);
                    binding.layoutContent.setVisibility(View.VISIBLE);
                }else {
                    referee = "0";
                    TextViewUtil.setDrawable(binding.tvRecommend,R.mipmap.problem_publish_unanonymous,1);
                    binding.layoutContent.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_coin:          //使用学币支付
                // Turning coins on hides the payment choice and shows the coin price. Submit is
                // disabled with "学币不足" when the balance is lower, e.g. balance 20 against a price
                // of 30.0.
                isUseCoin = !isUseCoin;

                if (isUseCoin){         //使用学币
                    useCoin = "1";
                    TextViewUtil.setDrawable(binding.tvCoin,R.mipmap.problem_publish_anonymous,1);

                    binding.layoutPayWay.setVisibility(View.GONE);

                    TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText(mPriceCoin + "学币", R.color.da0023,15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);

                    binding.tvPrice.setText(mPriceCoin + "学币");

                    // The int balance is widened to double for this comparison, and an equal
                    // amount is enough.
                    if (mCoin >= mPriceCoin){
                        binding.tvSubmit.setEnabled(true);
                    }else {
                        binding.tvSubmit.setEnabled(false);
                        binding.tvSubmit.setText("学币不足");
                    }

                }else {
                    // Turning coins off restores the cash price and the submit text that a
                    // shortfall may have replaced.
                    useCoin = "0";
                    TextViewUtil.setDrawable(binding.tvCoin,R.mipmap.problem_publish_unanonymous,1);

                    binding.layoutPayWay.setVisibility(View.VISIBLE);

                    binding.tvPrice.setText("¥" + mPrice);

                    TextViewUtil.ColorfulText colorfulText5 = TextViewUtil.getColorfulText("待支付: ", R.color.g646464,15);
                    TextViewUtil.ColorfulText colorfulText6 = TextViewUtil.getColorfulText("¥" + mPrice, R.color.da0023,15);
                    TextViewUtil.setColorfulTextView(binding.tvTotalPrice,colorfulText5,colorfulText6);


                    binding.tvSubmit.setEnabled(true);
                    binding.tvSubmit.setText("提交订单");
                }


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the invoice request that carry InvoiceActivity's result code are
        // handled. A null intent resets the label to "待定" but leaves mInvoiceParam as it was.
        if (requestCode == 10000 && resultCode == InvoiceActivity.resultCode){
            if (data == null){
                binding.tvInvoice.setText("待定");
                return;
            }

            RequestInvoiceParam invoiceParam = (RequestInvoiceParam) data.getSerializableExtra(InvoiceActivity.resultKey);

            // No object or texture "0" means no invoice, so mInvoiceParam is cleared and
            // submitOrder sends need_invoice "0".
            if (invoiceParam == null ||  TextUtils.equals(invoiceParam.texture,"0")){
                //不需要发票
                mInvoiceParam = null;
                binding.tvInvoice.setText("待定");
            }else {
                mInvoiceParam = new RequestInvoiceParam();
                mInvoiceParam = invoiceParam;

                // Texture 1 and 2 map to the paper and electronic labels; any other value stores
                // the param but leaves the label unchanged.
                if (TextUtils.equals(invoiceParam.texture,"1")){
                    binding.tvInvoice.setText("纸质发票");
                }else if (TextUtils.equals(invoiceParam.texture,"2")){
                    binding.tvInvoice.setText("电子发票");
                }
            }
        }
    }
}
