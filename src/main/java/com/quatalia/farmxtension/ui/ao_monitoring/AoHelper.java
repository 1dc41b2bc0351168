/*
 * Holds one process-wide instance that carries the current Ao session values (mode, Ao, farmer id
 * and name, farm count, question id and index) through plain getters and setters. The instance is
 * created lazily on the first getInstance call. Values stay as last set until they are
 * overwritten. Unset ints read as zero and unset object fields as null.
 */
package com.quatalia.farmxtension.ui.ao_monitoring;

import com.quatalia.farmxtension.data.model.Ao;

public class AoHelper {

    /**
     * Volatile so that a thread which sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile AoHelper instance;

    private String aoMode;
    private Ao ao;
    private Long farmerId;
    private String farmerName;
    private int farmCount;
    private int questionId;
    private int index;

    private AoHelper() {
        // A second construction, for example through reflection after getInstance has run, fails
        // here because instance is already set.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static AoHelper getInstance() {
        // The unlocked check skips locking once the instance exists. The second check, under the
        // class lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AoHelper.class) {
                if (instance == null) {
                    instance = new AoHelper();
                }
            }
        }
        return instance;
    }

    public Ao getAo() {
        return ao;
    }

    public int getFarmCount() {
        return farmCount;
    }

    public Long getFarmerId() {
        return farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public int getIndex() {
        return index;
    }

    public String getMode() {
        return aoMode;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAo(Ao ao) {
        this.ao = ao;
    }

    public void setFarmCount(int farmCount) {
        this.farmCount = farmCount;
    }

    public void setFarmerId(Long farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(String mode) {
        this.aoMode = mode;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
