// Stand-in for the rewards SDK's notice listener (name lost; NoticeListener in
// unnamed/JsBridgeHandler, which casts it to NoticeStyleActivity.NoticeCallback).
package unnamed;

public interface NoticeListener {
}
