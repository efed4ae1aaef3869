/*
 * Called repeatedly with a holder and an item. While the holder lacks CHENMO_2, a scoreboard
 * counter named 天元宝莲_naijiu, kept per holder, advances on each call. On every 200th call it resets
 * the counter, takes one durability from the item and adds 1 to a count kept in the item's custom
 * data. TianyuanbaolianyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure runs at that reset and again
 * when the counter reads 100. Every call, silenced or not, caps the count at 100000, writes that
 * limit to a second tag, renames the item with the count and ends with BenminggumudaoProcedure.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TianYuanBaoLianDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false)) {
			if (getEntityScore("天元宝莲_naijiu", entity) < 200) {
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("天元宝莲_naijiu");
					if (_so == null)
						_so = _sc.addObjective("天元宝莲_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天元宝莲_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					{
						int _value = getEntityScore("天元宝莲_naijiu", entity) + 1 + 0;
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_value);
					}
				}
			}
			if (getEntityScore("天元宝莲_naijiu", entity) >= 200) {
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.level().getScoreboard();
					Objective _so = _sc.getObjective("天元宝莲_naijiu");
					if (_so == null)
						_so = _sc.addObjective("天元宝莲_naijiu", ObjectiveCriteria.DUMMY, Component.literal("天元宝莲_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					{
						int _value = 0;
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entity.getScoreboardName()), _so).set(_value);
					}
				}
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
				// The 10000000 guard is looser than the 100000 cap below, so a count of 100000
				// becomes 100001 here and is pulled back to 100000 in the same call.
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) <= 10000000) {
					{
						String _tagName = "元老蛊内元石数量";
						double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) + 1;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
				}
				TianyuanbaolianyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
			}
			// This is checked after the reset, so the procedure runs twice per 200-call cycle:
			// once at counter 100 and once at the reset.
			if (getEntityScore("天元宝莲_naijiu", entity) == 100) {
				TianyuanbaolianyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
			}
		}
		// A missing tag reads as 0.0, so a new item starts at 0 and is named with 0.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 100000) {
			{
				String _tagName = "元老蛊内元石数量";
				double _tagValue = 100000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
		{
			String _tagName = "元老蛊内元石数量上限";
			double _tagValue = 100000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
		}
		// DecimalFormat "##.##" prints at most two decimals and drops a trailing .0, so 1234.0
		// shows as 1234. That text replaces the *** placeholder in the name.
		itemstack.set(DataComponents.CUSTOM_NAME,
				Component.literal(("\u5929\u5143\u5b9d\u83b2 (\u5143\u77f3\u6570\u91cf:***)").replace("***", new DecimalFormat("##.##")
						.format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量"))))));
		BenminggumudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns 0 while the objective does not exist yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}
}
