/*
 * Request body pairing a declaration id with its photo list. The constructor keeps the caller's
 * list reference rather than a copy, so later changes the caller makes to that list show here too.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.ImageJsonBean;

import java.util.List;

/**
 * The site quarantine photos of a declaration, replacing the stored ones (null for none).
 */
public class SiteQuarantinePhotos {
    private int DeclarationID;
    private List<ImageJsonBean> Photos;

    public SiteQuarantinePhotos(int declarationID, List<ImageJsonBean> photos) {
        DeclarationID = declarationID;
        Photos = photos;
    }
}
