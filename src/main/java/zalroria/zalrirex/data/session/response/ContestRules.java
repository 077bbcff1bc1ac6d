/*
 * Rule text list plus four gift lists; only textContestRules starts as an empty list, and the gift
 * lists start null.
 */
package zalroria.zalrirex.data.session.response;

import java.util.ArrayList;

public class ContestRules {
    public ArrayList<TextContestRule> textContestRules = new ArrayList<>();
    public ArrayList<ContestGiftItem> gifts_1;
    public ArrayList<ContestGiftItem> gifts_2;
    public ArrayList<ContestGiftItem> gifts_3;
    public ArrayList<ContestGiftItem> gifts_4_10;
}
