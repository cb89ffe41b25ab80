// Stand-in for cn.addapp.pickers' address-pick listener: told the picked province, city and county
// (county is null when the picker hides counties).
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnAddressPickListener {
    void onAddressPicked(Province province, City city, County county);
}
