/*
 * Wraps the list of withdrawal accounts. Each account can cross between screens as a Parcelable or
 * a Serializable. Its status, temporary status and edit flag can be changed, while id, type, name
 * and account number are read-only.
 */
package com.welvevia.inpark.bean.mywallet;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

/**
 * The user's withdrawal accounts (the "data" of the account list answer).
 */
public class WdAccountInfo {
    private List<WithdrawAccountBean> withdrawAccount;

    public List<WithdrawAccountBean> getWithdrawAccount() {
        return withdrawAccount;
    }

    /**
     * Implements both Parcelable and Serializable, so either Intent extra style works. The Parcel
     * path depends on the constructor and writeToParcel below staying in step.
     */
    public static class WithdrawAccountBean implements Parcelable, Serializable {
        private String withdrawId;
        private String type;
        private String name;
        private String accountNo;
        private String status;
        /**
         * temporaryStatus sits beside status with its own setter, so a screen can hold a pending
         * value without overwriting status.
         */
        private String temporaryStatus;
        /**
         * editType is not sent with the account data in any shown code. It starts false and is set
         * through setEditType.
         */
        private boolean editType;

        public String getWithdrawId() {
            return withdrawId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTemporaryStatus() {
            return temporaryStatus;
        }

        public void setTemporaryStatus(String temporaryStatus) {
            this.temporaryStatus = temporaryStatus;
        }

        public boolean isEditType() {
            return editType;
        }

        public void setEditType(boolean editType) {
            this.editType = editType;
        }

        /**
         * The no-argument constructor leaves every field null or false. It is used when an account
         * is built outside the Parcel path.
         */
        public WithdrawAccountBean() {
        }

        /**
         * Reads the seven values in the exact order writeToParcel writes them. Adding, removing or
         * reordering a field on one side only shifts every later value.
         */
        protected WithdrawAccountBean(Parcel in) {
            withdrawId = in.readString();
            type = in.readString();
            name = in.readString();
            accountNo = in.readString();
            status = in.readString();
            temporaryStatus = in.readString();
            // The boolean comes back from one byte: any nonzero byte gives true, so 1 reads as
            // true and 0 as false.
            editType = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(withdrawId);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(accountNo);
            dest.writeString(status);
            dest.writeString(temporaryStatus);
            // Writes editType as the byte 1 or 0, since the constructor above reads it with
            // readByte.
            dest.writeByte((byte) (editType ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because the account holds only strings and a byte, with no file
            // descriptors.
            return 0;
        }

        /**
         * Android finds CREATOR by this name to rebuild accounts from a Parcel. createFromParcel
         * calls the Parcel constructor, and newArray sizes arrays for typed lists.
         */
        public static final Creator<WithdrawAccountBean> CREATOR = new Creator<WithdrawAccountBean>() {
            @Override
            public WithdrawAccountBean createFromParcel(Parcel in) {
                return new WithdrawAccountBean(in);
            }

            @Override
            public WithdrawAccountBean[] newArray(int size) {
                return new WithdrawAccountBean[size];
            }
        };
    }
}
