/*
 * Holds the product and display data of one featured ad, set either to fixed defaults or from a
 * response ValueObject, and fetches its image from imageUrl through ImageLoader. The product id is
 * also the key FeaturedImageLoader caches images under, and a null or empty response resets it to
 * 0. Apart from parseValueObject, which can be called again to overwrite fields, the data is
 * exposed only through getters.
 */
package com.tnkfactory.ad;

import android.content.Context;
import android.graphics.Bitmap;

import com.tnkfactory.framework.vo.ValueObject;

public class FeaturedAd {

    private long productId = 0;
    private String payStatusCode;
    private String productTitle;
    private String productDesc;
    private long pointAmount;
    private String pointUnit;
    private String imageUrl;
    private String clickUrl;

    private long timestamp = 0;
    private int adType = 0x04;
    private int actionId = -1;
    private String trType = "";
    private int adForm = 0;
    private long updateDate = 0;
    private int retCode = 0;
    private String retMessage = null;
    private int productType = 0;
    private String corpDesc = "";

    public FeaturedAd() {
        this.payStatusCode = "N";
        this.productTitle = "";
        this.productDesc = "";
        this.pointAmount = 0L;
        this.pointUnit = null;
        this.imageUrl = null;
        this.clickUrl = null;

        this.productId = 0;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * The defaults are assigned first because parseValueObject passes each current field value as
     * the default for its key; the timestamp is taken once parsing is done.
     */
    public FeaturedAd(ValueObject new_vo) {
        this.payStatusCode = "N";
        this.productTitle = "";
        this.productDesc = "";
        this.pointAmount = 0L;
        this.pointUnit = null;
        this.imageUrl = null;
        this.clickUrl = null;

        parseValueObject(new_vo);

        this.timestamp = System.currentTimeMillis();
    }

    public long getProductId() {
        return this.productId;
    }

    /**
     * With no parsed image URL this returns null at once, and FeaturedImageLoader then records the
     * product as loaded with no bitmap.
     */
    public Bitmap loadImage(Context context) {
        if (this.imageUrl == null) {
            return null;
        }
        return ImageLoader.loadBitmap(context, this.imageUrl, 0L);
    }

    public void parseValueObject(ValueObject new_vo) {
        // A null or empty object only resets productId to 0; all other fields keep their values.
        if (new_vo != null && new_vo.size() != 0) {
            this.retCode = new_vo.getInt("ret_cd");
            this.retMessage = new_vo.getString("ret_msg");

            // retCode and retMessage are taken from any non-empty response, but the ad fields are
            // copied only when the code is 0, so a failed response keeps the earlier values.
            if(this.retCode == 0) {
                this.adType = new_vo.getInt("ad_type", this.adType);
                this.actionId = new_vo.getInt("actn_id", this.actionId);
                this.trType = new_vo.getString("tr_type", this.trType);
                this.adForm = new_vo.getInt("ad_form", this.adForm);
                this.updateDate = new_vo.getLong("updt_dt", this.updateDate);
                this.productId = new_vo.getLong("prd_id", this.productId);
                this.productType = new_vo.getInt("prd_type", this.productType);
                this.payStatusCode = new_vo.getString("pay_statcd", this.payStatusCode);
                this.productTitle = new_vo.getString("prd_title", this.productTitle);
                this.corpDesc = new_vo.getString("corp_desc", this.corpDesc);
                this.productDesc = new_vo.getString("prd_desc", this.productDesc);
                this.pointAmount = new_vo.getLong("pnt_amt", this.pointAmount);
                this.pointUnit = new_vo.getString("pnt_unit", this.pointUnit);
                this.imageUrl = new_vo.getString("img_url", this.imageUrl);
                this.clickUrl = new_vo.getString("clck_url", this.clickUrl);
            }
        } else {
            this.productId = 0;
        }
    }

    public String getPayStatusCode() {
        return this.payStatusCode;
    }

    public String getProductTitle() {
        return this.productTitle;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public long getPointAmount() {
        return this.pointAmount;
    }

    public String getPointUnit() {
        return this.pointUnit;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }
}
