/*
 * Lists the phone contacts on the device once READ_CONTACTS is granted, keeps them in allList and
 * lets the user send each one an invitation. The search text opens the search-history screen with
 * request code 1108, and the text that comes back filters allList by name into tempList, which the
 * adapter then shows. When a row asks for an invite, sendSms cleans the number and passes it to
 * the presenter. success marks the row saved in mPosition as invited, and fail shows the error.
 */
package com.rj.sdhs.ui.friends.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityContactBinding;
import com.rj.sdhs.delegate.PermissionDelegate;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.friends.adapter.ContactAdapter;
import com.rj.sdhs.ui.friends.listener.SendSMSListener;
import com.rj.sdhs.ui.friends.model.ContactVo;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录
 */
public class ContactActivity extends BaseActivity<LoginPresenter, ActivityContactBinding> implements IPresenter, PermissionDelegate.PermissionCallbackListener, SendSMSListener {

    private ContactAdapter mContactAdapter;
    private List<ContactVo> tempList=new ArrayList<>();
    private List<ContactVo> allList=new ArrayList<>();

    /**
     * Only the row of the latest invite request is kept, and success looks up that row again in
     * whatever list the adapter holds at that time.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle("手机通讯录")
                .build(this);
    }

    @Override
    protected void initialize() {
        // Divider lines between rows are drawn grey, two pixels thick.
        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2f);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).paint(paint).build());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new ContactAdapter(R.layout.item_contact, new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mContactAdapter);

        // Contacts are loaded only in the grant callbacks, so the list stays empty until
        // permission is granted.
        getPermissionDelegate(this).requestPermissions("允许读取联系人，邀请他们一起学习", Manifest.permission.READ_CONTACTS);
        binding.tvFind.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("key_from", "form_contract");
            if (!TextUtils.isEmpty(binding.tvFind.getText().toString())) {
                bundle.putString("search_content", binding.tvFind.getText().toString());
            }
            IntentUtil.startActivityWithBundleForResult(ContactActivity.this, SearchHistoryActivity.class, bundle, 1108, false);
        });
    }

    @Override
    public void grantedPermissions() {
        // allList stays complete for every search; the adapter shows the same contacts, so an
        // invitation stays marked whatever the search.
        allList = getContacts();
        // addData appends to the adapter's list, which starts empty.
        mContactAdapter.addData(allList);
    }

    @Override
    public void grantedEachPermission(Permission permission) {
        // Loads allList the same way as grantedPermissions and appends it to the adapter.
        allList = getContacts();
        mContactAdapter.addData(allList);
    }

    /**
     * The column order here fixes the index constants below, so a reordered column needs its
     * constant changed as well.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,    //0  姓名
            ContactsContract.CommonDataKinds.Phone.NUMBER,          //1  电话号码
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,        //2  头像
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};     //3  联系人ID

    private static final int PHONES_DISPLAY_NAME = 0;
    private static final int PHONES_NUMBER = 1;
    private static final int PHONES_PHOTO_ID = 2;
    private static final int PHONES_CONTACT_ID = 3;

    private List<ContactVo> getContacts() {
        // 得到手机通讯录联系人信息
        List<ContactVo> contactlist = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            if (phoneCursor.getCount() > 0) {
                while (phoneCursor.moveToNext()) {
                    //得到手机号码
                    String phoneNumber = phoneCursor.getString(PHONES_NUMBER);
                    //得到联系人名称
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME);
                    //得到联系人ID
                    Long contactId = phoneCursor.getLong(PHONES_CONTACT_ID);
                    //得到联系人头像ID
                    Long photoId = phoneCursor.getLong(PHONES_PHOTO_ID);
                    //得到联系人头像Bitamp
                    Bitmap contactPhoto = null;
                    //photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
                    if (photoId > 0) {
                        // The photo is found by contact id, not by photoId, which is used only to
                        // check that a photo exists.
                        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                        contactPhoto = BitmapFactory.decodeStream(input);
                    } else {
                        // Contacts with no photo get the bundled default avatar, decoded again for
                        // each row.
                        contactPhoto = BitmapFactory.decodeResource(getResources(), R.mipmap.default_avatar);
                    }

                    // The raw number must be non-empty, at least 11 characters counting spaces and
                    // dashes, and must not start with "0". For example "138 0000 0000" (13 chars)
                    // and "+8613800000000" are kept, while "010-12345678" is dropped for its
                    // leading zero.
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11 && !TextUtils.equals(phoneNumber.substring(0, 1), "0")) {
                        ContactVo contactVo = new ContactVo(contactId, contactName, phoneNumber, contactPhoto);
                        contactlist.add(contactVo);
                    }

                }
            }
            phoneCursor.close();
        }
        return contactlist;
    }

    @Override
    public void sendSms(int position) {
        mPosition=position;
        ContactVo contactVo=mContactAdapter.getData().get(position);
        // Spaces are removed and a leading "+86" is cut off, so "+86 138 0000 0000" becomes
        // "+8613800000000" and then "13800000000".
        String phone=contactVo.number.replace(" ","");
        if (TextUtils.equals(phone.substring(0,3),"+86")){
            phone=phone.substring(3);
        }
        // The code "28" is passed to the presenter as it is.
        mPresenter.getPhoneCode(phone, "28", null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void success(int type, Object object) {
        ToastUtil.s("已发出邀请");
        mContactAdapter.getData().get(mPosition).isInvited=true;
        mContactAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void fail(int type, Object object) {
        // The presenter is expected to pass a Throwable here, since the object is cast without a
        // check.
        super.showError((Throwable) object);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新通讯录搜索框的内容
        if (1108 == requestCode && data != null) {
            String key= data.getStringExtra("result");
            binding.tvFind.setText(key);
            //输入为空，显示所有
            if (TextUtils.isEmpty(key)){
                mContactAdapter.seData(allList);
            }else {
                //输入不为空
                List<ContactVo> contactVoList = allList;
                tempList.clear();
                if (!contactVoList.isEmpty()) {
                    for (ContactVo bean : contactVoList) {
                        // Only names are matched, with a case-sensitive substring test, so the key
                        // "张" keeps both "张三" and "小张".
                        if (bean.name.contains(key)){
                            tempList.add(bean);
                        }
                    }
                }
                // tempList is cleared and filled again in place on each search, then handed to the
                // adapter.
                mContactAdapter.seData(tempList);
            }
        }
    }
}
