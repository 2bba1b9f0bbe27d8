// Stand-in for the Freshchat SDK's user: the SDK isn't served here.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName, lastName, email, phoneCountryCode, phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    @Override
    public String toString() {
        return "firstName=" + firstName + " lastName=" + lastName + " email=" + email
                + " phone=" + phoneCountryCode + " " + phone;
    }
}
