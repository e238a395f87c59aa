/*
 * Checks reward results, collected as "success msg" strings by askForVideo, against the
 * RewardVideoAd class under stubs. That class plays for 15 000 ms and treats a load older than
 * NativeAd.AD_LIFETIME (30 minutes) as unplayable.
 */
package oppo.income;

import static org.junit.Assert.assertEquals;

import gamelib.GameApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oppo.AppTest;

import org.junit.Test;

public class RewardVideoTest extends AppTest {
    private final List<String> results = new ArrayList<>();

    private void askForVideo() {
        GameApi.showRewardVideo((success, msg) -> results.add(success + " " + msg));
        idle(0);
    }

    @Test
    public void aLoadedVideoRewardsOnceAndAnAskWithoutOneGetsNothing() {
        startMain();
        askForVideo();
        idle(15000);
        assertEquals(Arrays.asList("true null"), results);
        askForVideo();
        assertEquals(Arrays.asList("true null", "false null"), results);
    }

    @Test
    public void aPlayErrorIsReportedAndTheVideoLoadedAgain5sLater() {
        startMain();
        // 31 minutes exceed the 30-minute lifetime, so the first ask gets a play error. At 4 s
        // nothing is reloaded yet, and the ask at 5 s plays and is rewarded.
        idle(31 * 60 * 1000);
        askForVideo();
        idle(4000);
        askForVideo();
        idle(1000);
        askForVideo();
        idle(15000);
        assertEquals(Arrays.asList("false 广告播放失败", "false null", "true null"), results);
    }
}
