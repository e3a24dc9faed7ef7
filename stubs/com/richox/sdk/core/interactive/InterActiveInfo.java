// Stand-in for the rewards SDK's interactive state (com.richox.sdk.core.interactive.InterActiveInfo):
// whether today's interaction was triggered, and its count and maximum.
package com.richox.sdk.core.interactive;

public class InterActiveInfo {
    public boolean triggered;
    public int currentNumber;
    public int maxNumber;

    public void setTriggeredStatus(boolean triggered) {
        this.triggered = triggered;
    }

    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @Override
    public String toString() {
        return "InterActiveInfo{triggered=" + triggered + ", current=" + currentNumber + ", max=" + maxNumber + "}";
    }
}
