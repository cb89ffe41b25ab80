/*
 * Plain mutable holder for one real-name draft, written and read back whole by RealAuthHelper
 * through fastjson. fastjson maps the getter and setter names to JSON keys, so renaming an
 * accessor loses that field from drafts saved earlier. The image fields, like the rest, are plain
 * strings.
 */
package com.drametor.mucktransportapp.database.dao;

/**
 * Local draft of the real-name certification form (RealAuthHelper).
 */
public class RealAuthDao {

    /**
     * realId and user_id are separate strings; nothing here links or checks one against the other.
     */
    private String realId;
    private String user_id;
    private String real_name;
    private String id_card;
    private String positive_img;
    private String negative_img;
    private String hand_img;

    /**
     * fastjson creates the object with this constructor before calling the setters on reload.
     */
    public RealAuthDao() {
    }

    /**
     * All seven arguments are strings taken in field order, so two of them swapped still compile.
     */
    public RealAuthDao(String realId, String user_id, String real_name, String id_card, String positive_img, String negative_img, String hand_img) {
        this.realId = realId;
        this.user_id = user_id;
        this.real_name = real_name;
        this.id_card = id_card;
        this.positive_img = positive_img;
        this.negative_img = negative_img;
        this.hand_img = hand_img;
    }

    public String getRealId() {
        return realId;
    }

    public void setRealId(String realId) {
        this.realId = realId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getPositive_img() {
        return positive_img;
    }

    public void setPositive_img(String positive_img) {
        this.positive_img = positive_img;
    }

    public String getNegative_img() {
        return negative_img;
    }

    public void setNegative_img(String negative_img) {
        this.negative_img = negative_img;
    }

    public String getHand_img() {
        return hand_img;
    }

    public void setHand_img(String hand_img) {
        this.hand_img = hand_img;
    }
}
