// Stand-in for Bmob's (cn.bmob.v3) BmobObject: base of a remote table row.
package cn.bmob.v3;

/**
 * Empty here, unlike Bmob's BmobObject, which holds an objectId and timestamps and can save
 * itself.
 */
public class BmobObject {
}
