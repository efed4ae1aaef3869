/*
 * Runs one step of a timed refining process for recipe 503, using the player's attached data, two
 * scoreboard flags and the slots of the player's open menu. While LianGu is set, each call adds a
 * short effect and counts up lg_ke; each time that counter reaches its threshold, the progress
 * value LianGuJinDu advances by one. Two material windows (progress 20-40 and 50-70) take exact
 * stacks from slots 0-7 and set flags on objectives 中途加材料1 and 中途加材料2, and a window still unmet at
 * progress 40 or 70 fails the run. At progress 100 the run ends, and when both flags are set a
 * random roll either places the product in slot 9 or returns slots 10-17 and applies damage.
 * getEntityScore and getAmountInGUISlot read scoreboard and slot state, with 0 as their default.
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
 * Holds only static members, so no state lives in the class; all state sits in the player's
 * attached data, the scoreboard and the open menu.
 */
public class YuYingGu4GuFang2Procedure {
	/**
	 * The world is used only for the damage-type and enchantment registries, while the scoreboard
	 * comes from the entity's own level.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every step hinges on the LianGu flag. The flag is set outside this code and cleared here
		// whenever a run ends at progress 40, 70 or 100, after which calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with the ambient flag off and particles
			// hidden. It is added again on each call, so it lapses about 10 ticks after the calls
			// stop, and it is only added on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls while LianGu is set, for any recipe id and not only 503; it
				// is the sub-step counter that drives progress below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				// markSyncDirty flags the attached data for syncing, and each block of field
				// writes in this method ends with it.
				_vars.markSyncDirty();
			}
			// Only recipe 503 is handled here; other GuFang values still get the effect and the
			// counter increment but never any progress.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 503) {
				// Progress advances by one, and lg_ke restarts from 0, each time lg_ke / 20
				// reaches 1.5. Several calls are therefore needed per progress step, and reaching
				// 100 takes at least 100 such cycles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run ends at progress 100. Progress, recipe id and the LianGu flag are
				// cleared first, so every later check in this same call sees progress 0 and none
				// of the window or deadline branches below can fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The outcome only runs when both material flags are exactly 1. Otherwise the
					// run simply stops, with no product, no refund and both flag scores left as
					// they were.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 200 and 10 give 0.4 + 0.1
						// + 0.1 = 0.6, a 60% roll. Once the sum reaches 1 the roll always
						// succeeds, because Math.random() stays below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Successful refining: put the result in slot 9
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack stackToMove = new ItemStack(VeldeniaModItems.YU_YING_GU_4.get()).copy();
								stackToMove.setCount(1);
								if (menuAccessor.getSlots().get(9).getItem().isEmpty())
									menuAccessor.getSlots().get(9).set(stackToMove);
								else
									ItemHandlerHelper.giveItemToPlayer(player, stackToMove);
								// broadcastChanges pushes the menu's slot edits out to the client.
								player.containerMenu.broadcastChanges();
							}
							// Only the message is limited to the server side; the product
							// placement above has no side check.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 liupai_liandao points, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both flags go back to 0, so the next run must supply its
								// materials again. Each objective is created as a dummy integer
								// objective if the scoreboard does not have it yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Clear slots 10-17
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// Slots 10-17 hold the stacks kept aside during the first material
								// window; on success they are consumed and nothing is returned.
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed refining: give the items in slots 10-17 back to the player
							if (entity instanceof Player player) {
								// Each return copies the slot's stack and sets its count from
								// getAmountInGUISlot. When the menu is not a MenuAccessor, both
								// reads fall back to ItemStack.EMPTY and a count of 0.
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							if (entity instanceof Player player) {
								ItemStack stackToGive = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								stackToGive.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, stackToGive);
							}
							// Clear slots 10-17
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// The slots are emptied only after all eight stacks have been
								// handed out, so each give reads its slot while the contents are
								// still there.
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
							// Failure damage is generic and equals zhuanshu × 10. hunpo is then
							// set, not reduced, to zuida_hunpo minus the same amount; for example,
							// zhuanshu 3 gives 30 damage and hunpo = zuida_hunpo − 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								// As on success, both flags are cleared, so a failed run leaves
								// neither material window marked as met.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This first window keeps being checked on every call while flag 1 is not yet 1
				// and progress is between 20 and 40 inclusive, until the exact materials are in
				// place.
				if (getEntityScore("中途加材料1", entity) != 1) {
					// Slots 0-2 must be empty, and slots 3-7 must hold exactly 1 YU_YING_GU_3, 64
					// GUCAIXIANXUE, 10 YING_YU_3, 10 YING_DAN_3 and 10 YING_YU_3; a stack with
					// more or fewer items does not match. Without a MenuAccessor menu every slot
					// reads as empty, so the slot 3 test fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Check for specific items by comparing slot item to the required item type
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
								&& ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor3 ? menuAccessor3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor4 ? menuAccessor4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_YING_GU_3.get() && getAmountInGUISlot(entity, 3) == 1)
								&& ((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor5 ? menuAccessor5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 4) == 64)
								&& ((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor6 ? menuAccessor6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_YU_3.get() && getAmountInGUISlot(entity, 5) == 10)
								&& ((entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor7 ? menuAccessor7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_DAN_3.get() && getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor8 ? menuAccessor8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_YU_3.get() && getAmountInGUISlot(entity, 7) == 10)) {
							{
								// Setting flag 1 to 1 stops this branch on later calls and also
								// disarms the progress-40 deadline below. That deadline is checked
								// after this branch in the same call, so materials present on the
								// very step that lands on 40 still count.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Keep slot 3 in slot 13 if it has the ben_ming_gu or lian_gu_shi_bao_liu enchantment
							if (((entity instanceof Player _plrCldEnch2 && _plrCldEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch3 ? _menuCldEnch3.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plrCldEnch0 && _plrCldEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch1 ? _menuCldEnch1.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// This copy is reached only when slot 3's item has a nonzero level
								// of either enchantment; the lookups in the condition use
								// getOrThrow, so an enchantment missing from the registry throws.
								// The copy replaces whatever slot 13 held, and slots 4-7 follow
								// the same pattern into slots 14-17.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									ItemStack stackToMove = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									stackToMove.setCount(getAmountInGUISlot(entity, 3));
									menuAccessor.getSlots().get(13).set(stackToMove);
									player.containerMenu.broadcastChanges();
								}
							}
							// Keep slot 4 in slot 14 if it has the ben_ming_gu or lian_gu_shi_bao_liu enchantment
							if (((entity instanceof Player _plrCldEnch2 && _plrCldEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch3 ? _menuCldEnch3.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plrCldEnch0 && _plrCldEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch1 ? _menuCldEnch1.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									ItemStack stackToMove = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									stackToMove.setCount(getAmountInGUISlot(entity, 4));
									menuAccessor.getSlots().get(14).set(stackToMove);
									player.containerMenu.broadcastChanges();
								}
							}
							// Keep slot 5 in slot 15 if it has the ben_ming_gu or lian_gu_shi_bao_liu enchantment
							if (((entity instanceof Player _plrCldEnch2 && _plrCldEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch3 ? _menuCldEnch3.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plrCldEnch0 && _plrCldEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch1 ? _menuCldEnch1.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									ItemStack stackToMove = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									stackToMove.setCount(getAmountInGUISlot(entity, 5));
									menuAccessor.getSlots().get(15).set(stackToMove);
									player.containerMenu.broadcastChanges();
								}
							}
							// Keep slot 6 in slot 16 if it has the ben_ming_gu or lian_gu_shi_bao_liu enchantment
							if (((entity instanceof Player _plrCldEnch2 && _plrCldEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch3 ? _menuCldEnch3.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plrCldEnch0 && _plrCldEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch1 ? _menuCldEnch1.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									ItemStack stackToMove = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									stackToMove.setCount(getAmountInGUISlot(entity, 6));
									menuAccessor.getSlots().get(16).set(stackToMove);
									player.containerMenu.broadcastChanges();
								}
							}
							// Keep slot 7 in slot 17 if it has the ben_ming_gu or lian_gu_shi_bao_liu enchantment
							if (((entity instanceof Player _plrCldEnch2 && _plrCldEnch2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch3 ? _menuCldEnch3.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plrCldEnch0 && _plrCldEnch0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldEnch1 ? _menuCldEnch1.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									ItemStack stackToMove = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									stackToMove.setCount(getAmountInGUISlot(entity, 7));
									menuAccessor.getSlots().get(17).set(stackToMove);
									player.containerMenu.broadcastChanges();
								}
							}
							// Clear slots 0-7
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// Clearing slots 0-7 consumes the materials. It runs after the
								// copies above so the enchanted stacks are read before their slots
								// are emptied, and stacks without either enchantment are simply
								// removed.
								menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// The second window runs while progress is between 50 and 70 inclusive and flag 2
				// is not yet 1. It needs exactly 64 GUCAIYUANSHI in each of slots 0-2, 192 items
				// in all, and slots 3-7 empty.
				if (getEntityScore("中途加材料2", entity) != 1) {
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
								&& ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor2 ? menuAccessor2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor3 ? menuAccessor3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor4 ? menuAccessor4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor5 ? menuAccessor5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor6 ? menuAccessor6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor7 ? menuAccessor7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor8 ? menuAccessor8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Unlike the first window, nothing is kept aside here: all of
								// slots 0-7 are cleared once flag 2 is set.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Clear slots 0-7
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// This is the deadline for the first window: reaching exactly progress 40 without
				// flag 1 fails the run. The branch clears progress and LianGu, so it fires at most
				// once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This is the same penalty as a failed roll: zhuanshu × 10 generic damage,
						// with hunpo set to zuida_hunpo minus that amount.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// The stacks in slots 10-17 are returned one at a time, and each slot is
					// emptied right after its copy has been given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcastChanges after the loop sends all eight slot updates to
						// the client.
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						// Sets the player's score on objective 中途加材料 to 0, adding that dummy
						// objective first if the scoreboard lacks it.
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, recipe id and the LianGu flag are cleared last, which ends the
						// run; later calls stop at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The deadline for the second window, at exactly progress 70, is handled the same
				// way as the one at 40. The window branch above runs earlier in the same call, so
				// materials present on the step that lands on 70 still pass.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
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
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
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
	 * Reads the entity's score on the named objective, keyed by its scoreboard name. An absent
	 * objective gives 0 and nothing is created. A present objective with no entry for the entity
	 * gets a new entry, which reads 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor. The index is used as given, and
	 * callers here pass 0-17.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack itemstack = menuAccessor.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
