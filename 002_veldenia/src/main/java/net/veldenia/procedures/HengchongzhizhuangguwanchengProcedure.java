/*
 * Runs one step of a refining process for a player entity with GuFang 203, using fields of the
 * PLAYER_VARIABLES attachment and two scoreboard objectives as its state. Each call raises lg_ke
 * and turns enough of it into one point of LianGuJinDu. That progress is then checked against
 * fixed points in this order: at 100 the run ends with a random success or failure; between 20–40
 * and 50–70 the player must place a set layout in menu slots 0–7; at 40 or 70 without that layout
 * the run ends as a failure. The scores 中途加材料1 and 中途加材料2 hold 1 once each window is met;
 * getEntityScore reads them and getAmountInGUISlot reads stack counts from the open menu, where
 * slot 9 takes the product and slots 10–17 hold kept materials.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute does the work and the two private helpers read scoreboard and
 * menu state for it.
 */
public class HengchongzhizhuangguwanchengProcedure {
	/**
	 * Returns at once for a null entity and does nothing more when LianGu is false. Menu reads and
	 * writes act only when the entity is a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor; otherwise slot reads give EMPTY or 0 and slot writes are
	 * skipped, while damage, variables and scores still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Adds a 10-tick effect at amplifier 0, not ambient and without visible particles, on
			// the server side only; adding it again on each call keeps it active for as long as
			// LianGu stays true and calls continue.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call with LianGu true, whatever GuFang is; only the
				// GuFang 203 branch below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 203 selects this recipe; with any other value only the effect and the lg_ke
			// count above happen.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 203) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to 0 makes it a repeating timer, so LianGuJinDu rises by
						// exactly one each time the threshold is passed and never skips a value
						// such as 40, 70 or 100.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the increment, so the run ends in the same call in which
				// progress reaches 100; the reset to 0 also means the window and deadline checks
				// below see progress 0 in this call and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// With LianGu false, later calls return at the outer check, so none of
						// this runs again until LianGu is set true by other code.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A result is drawn only when both window scores equal 1; otherwise the run
					// ends with just the reset above, with no product, refund or damage.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4 plus 0.0005 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv, compared with Math.random() in [0, 1).
						// Example: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1 +
						// 0.1 = 0.6, a 60% chance; a sum of 1 or more always succeeds.
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// Skipped, so no product is made, when the entity is not a player with
							// a MenuAccessor menu open; the message, liupai_liandao gain and score
							// resets below still happen.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// A single HENGCHONGZHIZHUANGGU item, with its count forced to 1.
								ItemStack stack = new ItemStack((VeldeniaModItems.HENGCHONGZHIZHUANGGU.get())).copy();
								stack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(stack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, stack);
								// Sends the changed slot contents from the server menu to the
								// client.
								player.containerMenu.broadcastChanges();
							}
							// Sent only on the server side; false puts the text in chat rather
							// than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 8 to liupai_liandao, which by the formula
								// above raises the next run's success chance by 8 × 0.0005 =
								// 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both window scores go back to 0 so the next run must meet each
								// window again; the objective is created first if it does not
								// exist, because a score needs one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the kept materials in slots 10–17 are cleared without
							// being handed back.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure, the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player player) {
								// The slot's stack is copied and its count set from
								// getAmountInGUISlot before giving, so the player receives the
								// whole stack; slots 11–17 follow the same steps below.
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(10).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(11).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(12).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(13).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(14).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(15).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(16).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							if (entity instanceof Player player) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu)
									stack = menu.getSlots().get(17).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, stack);
							}
							// Slots are cleared only after all eight have been handed back, so the
							// copies given above are taken from the slot contents before they are
							// emptied.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Failure deals zhuanshu × 10 generic damage, e.g. 30 for zhuanshu 3.
							// hunpo is then set from zuida_hunpo, not from its current value: with
							// zuida_hunpo 100 and zhuanshu 3 it becomes 70 whatever it was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// As on success, both window scores are reset to 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material window: progress 20 to 40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
					// Accepts only this layout: slots 0–2 empty (item AIR, count 0) and slots 3–7
					// each holding exactly one of the five listed items, in that order. A wrong
					// item, a wrong slot or a count above 1 fails the check, which is tried again
					// on each call while the score is not 1 and progress stays within 20–40.
					if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 0) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 1) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 2) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get()
							&& getAmountInGUISlot(entity, 3) == 1
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()
							&& getAmountInGUISlot(entity, 4) == 1
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()
							&& getAmountInGUISlot(entity, 5) == 1
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_WAN_QU_QU_GU.get()
							&& getAmountInGUISlot(entity, 6) == 1
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
							&& getAmountInGUISlot(entity, 7) == 1 ? 1 : 0) == 1) {
						{
							// Score 1 marks the first window as met, which stops this check from
							// running again and prevents the failure at progress 40.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted materials are kept in slots 13-17 instead of being consumed
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Reached when slot 3's item has a non-zero level of
							// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu; both are
							// fetched with OrThrow lookups, so a missing enchantment entry throws.
							// The stack is copied with its count into slot 13 before slot 3 is
							// cleared below, giving the mapping slot n to slot n + 10.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
									stack = menu1.getSlots().get(3).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 3));
								menu.getSlots().get(13).set(stack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							// Same rule for slot 4 into slot 14; slots 5, 6 and 7 follow below
							// into 15, 16 and 17.
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
									stack = menu1.getSlots().get(4).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 4));
								menu.getSlots().get(14).set(stack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
									stack = menu1.getSlots().get(5).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 5));
								menu.getSlots().get(15).set(stack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
									stack = menu1.getSlots().get(6).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 6));
								menu.getSlots().get(16).set(stack);
								player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack stack = ItemStack.EMPTY;
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
									stack = menu1.getSlots().get(7).getItem();
								stack = stack.copy();
								stack.setCount(getAmountInGUISlot(entity, 7));
								menu.getSlots().get(17).set(stack);
								player.containerMenu.broadcastChanges();
							}
						}
						// Clearing slots 0–7 consumes the layout, so materials without either
						// enchantment are lost while enchanted ones live on as the copies in slots
						// 13–17; this must come after the copies, since they read slots 3–7.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(0).set(ItemStack.EMPTY);
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// second mid-way material window: progress 50 to 70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					// The second window needs exactly 64 GUCAIYUANSHI in each of slots 0–2 and
					// slots 3–7 empty; for example, 63 in one slot or any item in slot 5 fails the
					// check.
					if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 0) == 64
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 1) == 64
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 2) == 64
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0
							&& (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0 ? 1 : 0) == 1) {
						{
							// Score 1 closes the second window and prevents the failure at
							// progress 70.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// All eight input slots are emptied; nothing from this window is kept in
						// slots 10–17.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(0).set(ItemStack.EMPTY);
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Deadline for the first window; it runs after the window checks above, so a
				// correct layout found in the same call at progress 40 still counts.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed roll at 100: zhuanshu × 10 damage and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Hands back each stack in slots 10–17 whole, since the copy keeps its count,
					// and empties each slot right after giving it.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run as at progress 100, so later calls stop at the LianGu
						// check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second window, checked after its window check in the same call,
				// with the same damage, hunpo change, message, refund and reset as at progress 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective by scoreboard name and returns 0 when the
	 * objective does not exist; for an existing objective, getOrCreatePlayerScore adds an entry if
	 * the entity had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open menu, or 0 when the entity is not a
	 * Player or its containerMenu is not a MenuAccessor. Callers pair it with an item check, since
	 * an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
