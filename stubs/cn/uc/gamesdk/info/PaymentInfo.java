// Stand-in for the UC game SDK (a sign-in and payment service, not this project's): only what the code calls.
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private int serverId;
    private float amount;
    private String roleId;
    private String roleName;
    private String notifyUrl;
    private String customInfo;

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    @Override
    public String toString() {
        return "serverId=" + serverId + ", amount=" + amount + ", roleId=" + roleId + ", roleName=" + roleName
                + ", notifyUrl=" + notifyUrl + ", customInfo=" + customInfo;
    }
}
