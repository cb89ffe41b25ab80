/*
 * Wraps the contactList parsed from ConsumptiveTask's receiving_contact JSON; the list stays null
 * when that key is absent.
 */
package com.drametor.mucktransportapp.bean;

import java.util.List;

public class ContactBean {

    private List<ContactListBean> contactList;

    public List<ContactListBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactListBean> contactList) {
        this.contactList = contactList;
    }
}
