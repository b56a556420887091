/*
 * Holds the values a user enters during sign-up, such as email, password, recommender, nickname,
 * gender, age, uid and atype. Because it is a ViewModel, the values outlive the activity and
 * fragment instances that share it. Each getter and setter reads or writes its field with no
 * checks. The string fields start as empty strings and the Integer fields start as null, so an
 * unset number can be told apart from zero.
 */
package com.briderix.thekking._frame.signup.model;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

public final class SingUpViewModel extends ViewModel {
    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public final String getPw() {
        return this.pw;
    }

    public final void setPw(@Nullable String pw) {
        this.pw = pw;
    }

    @Nullable
    public final String getRecom() {
        return this.recom;
    }

    public final void setRecom(@Nullable String recom) {
        this.recom = recom;
    }

    @Nullable
    public final String getNick() {
        return this.nick;
    }

    public final void setNick(@Nullable String nick) {
        this.nick = nick;
    }

    @Nullable
    public final Integer getGender() {
        return this.gender;
    }

    public final void setGender(@Nullable Integer gender) {
        this.gender = gender;
    }

    @Nullable
    public final Integer getAge() {
        return this.age;
    }

    public final void setAge(@Nullable Integer age) {
        this.age = age;
    }

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    @Nullable
    public final Integer getAtype() {
        return this.atype;
    }

    public final void setAtype(@Nullable Integer atype) {
        this.atype = atype;
    }

    /**
     * Starts as an empty string rather than null, though any setter may still store null.
     */
    @Nullable
    private String email = "";
    @Nullable
    private String pw = "";
    @Nullable
    private String recom = "";
    @Nullable
    private String nick = "";
    /**
     * Gender, age and atype start null until a screen sets them, so code that reads them must
     * handle null before unboxing.
     */
    @Nullable
    private Integer gender;
    @Nullable
    private Integer age;
    @Nullable
    private String uid = "";
    @Nullable
    private Integer atype;
}
