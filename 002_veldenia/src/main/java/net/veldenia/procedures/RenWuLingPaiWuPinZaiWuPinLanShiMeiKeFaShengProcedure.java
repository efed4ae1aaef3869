/*
 * Keeps a task token item's custom data in step with a task number. An unset or zero "任务" tag on
 * the stack is first filled from the FengYuLouGui_RenWu value of the player attachment. A chain of
 * independent checks on that tag then renames the stack. For numbers 2 to 12 the chain also writes
 * a fixed "任务奖励" reward. For number 1 it passes the stack to FengYuLouRW1Procedure while "任务完成" is
 * false. All per-item state lives in the stack's CUSTOM_DATA component, so each check reads it
 * again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class RenWuLingPaiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Nothing is returned; the effects land on itemstack, on the entity's persistent data, and in
	 * whatever FengYuLouRW1Procedure does. A null entity ends the call before any write.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getDouble yields 0 when the component or the key is absent, so a stack with no custom
		// data enters this branch. If the player value is itself 0, the tag stays 0 and this
		// branch runs again on the next call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 0) {
			{
				String _tagName = "任务";
				// The task number comes from the PLAYER_VARIABLES attachment and is held in a
				// local so the lambda below can capture it.
				double _tagValue = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).FengYuLouGui_RenWu);
				// CustomData.update applies the lambda to a copy of the current tag (or an empty
				// one) and stores the result back on the stack, so other keys such as "任务完成" are
				// kept.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
			// Only this persistent-data key is zeroed; the attachment field read above is not
			// changed by this method.
			entity.getPersistentData().putDouble("任务", 0);
		}
		// The checks are separate ifs, not else-ifs, so a number just written by the branch above
		// is acted on in the same call. The match is exact on a double: a value such as 1.5 or 13
		// matches no branch and leaves the name and the reward untouched.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 1) {
			// Case 1 sets only the display name and writes no reward key.
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u5B88\u536B" + "]"))));
			// getBoolean returns false for a missing key, so the eight calls below repeat on each
			// call until "任务完成" becomes true on this stack.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("任务完成")) {
				// Each call passes the same world, entity and stack with a different block's
				// default state, in this fixed order.
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_1.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_21.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_31.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_41.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_51.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_61.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_71.get().defaultBlockState(), entity, itemstack);
				FengYuLouRW1Procedure.execute(world, VeldeniaModBlocks.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_81.get().defaultBlockState(), entity, itemstack);
			}
		}
		// Cases 2 to 12 follow one pattern: a fixed display name plus a fixed "任务奖励" value. For
		// example, a stack holding 6 is renamed and gets 任务奖励 = 100000.0. The same value is
		// written again on each call, so the stack does not change after the first call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 2) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u4E07\u517D\u72FC\u76AE" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 60000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 3) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u4E07\u517D\u718A\u76AE" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 55000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 4) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u4E07\u517D\u7F9A\u76AE" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 55000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 5) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u4E07\u517D\u72AC\u76AE" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 70000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 6) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u4E07\u517D\u864E\u76AE" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 100000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 7) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u9B42\u9B44" + "]"))));
			{
				String _tagName = "任务奖励";
				double _tagValue = 50000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 8) {
			// Cases 8 through 12 all pay 250000; only the name suffix differs.
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u91D1\u9053\u86CA\u866B" + "]")));
			{
				String _tagName = "任务奖励";
				double _tagValue = 250000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 9) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u6728\u9053\u86CA\u866B" + "]")));
			{
				String _tagName = "任务奖励";
				double _tagValue = 250000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 10) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u6C34\u9053\u86CA\u866B" + "]")));
			{
				String _tagName = "任务奖励";
				double _tagValue = 250000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 11) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u706B\u9053\u86CA\u866B" + "]")));
			{
				String _tagName = "任务奖励";
				double _tagValue = 250000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("任务") == 12) {
			itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("\u4EFB\u52A1\u4EE4\u724C" + ("-[" + "\u60AC\u8D4F\u56DB\u8F6C\u571F\u9053\u86CA\u866B" + "]")));
			{
				String _tagName = "任务奖励";
				double _tagValue = 250000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putDouble(_tagName, _tagValue);
				});
			}
		}
	}
}
