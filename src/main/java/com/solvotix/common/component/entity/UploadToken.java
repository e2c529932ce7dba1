/*
 * Read-only holder for access key fields, a security token, a bucket name, an expiry and a list of
 * per-picture upload targets. With no setters, fields are filled only reflectively or from inside
 * the class.
 */
package com.solvotix.common.component.entity;

import java.util.List;

public class UploadToken {

    private String accessKeyId;
    private String securityToken;
    private String bucketName;
    private String accessKeySecret;
    /**
     * Expiration is kept as raw text, and nothing here parses or checks it.
     */
    private String expiration;
    private List<PicInfoBean> picInfo;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public List<PicInfoBean> getPicInfo() {
        return picInfo;
    }

    /**
     * Each entry pairs a picture id and URL with the path to upload that picture to.
     */
    public static class PicInfoBean {

        private String picUrl;
        private String uploadPath;
        private String picId;

        public String getPicUrl() {
            return picUrl;
        }

        public String getUploadPath() {
            return uploadPath;
        }

        public String getPicId() {
            return picId;
        }
    }
}
