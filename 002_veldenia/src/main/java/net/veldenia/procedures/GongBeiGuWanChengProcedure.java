/*
 * Runs one crafting job stored in a player's PLAYER_VARIABLES attachment and the player's open
 * menu. While LianGu is true, each call re-applies a short effect and counts up lg_ke. When GuFang
 * is 46, every 30 counts raise the progress value LianGuJinDu by one point. Between 50 and 70
 * points the player must place an exact set of materials in slots 3 to 6; this sets the 中途加材料
 * scoreboard score to 1 and copies items that carry either of two enchantments from slots 2 to 7
 * into slots 12 to 17. Reaching 70 without that score fails the job, while reaching 100 with it
 * rolls for success (one GONGBEIGU item) or failure (damage, lost hunpo, slots 10 to 17 returned).
 * Both ending paths clear LianGu, GuFang and progress and set the score back to 0.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no state of its own; all state lives in the entity's
 * attachment, the scoreboard and the slots of the open container. A non-player entity, or a player
 * whose open menu is not a MenuAccessor, still has its variables changed but skips every slot read
 * and write.
 */
public class GongBeiGuWanChengProcedure {
	/**
	 * Each call raises progress by at most one point, and the stages run in a fixed order: counter
	 * and progress update, the check at 100, the 50 to 70 material check, then the check at 70.
	 * Because the material check comes before the 70 check, materials placed on the call that
	 * brings progress to exactly 70 still set the score in time. world is used only for registry
	 * lookups of the enchantments and the generic damage type.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. Both ending paths set it to false, so a finished
		// or failed job stops at this test until LianGu is set to true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The 10-tick effect is re-applied on every call while LianGu holds. It therefore
			// lasts only while calls keep coming and runs out 10 ticks after the last one. It is
			// added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and rises even when GuFang is not 46, but it is reset only
				// inside the GuFang 46 branch below, so it can build up while another GuFang value
				// is set.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// All progress, material and ending logic runs only when GuFang is exactly 46. Any
			// other value leaves just the effect and the lg_ke count changing on each call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 46) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. After 30 counted calls, lg_ke
				// drops to 0 and progress rises by 1.0. Going from 0 to 100 therefore takes 3000
				// calls, which at 20 calls per second would be 150 seconds.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// The exact test on 100, and the one on 70 below, work because this code only
				// moves progress in steps of 1.0 from 0.0 or resets it to 0.0. Progress, GuFang
				// and LianGu are cleared before the score test, so the job ends at 100 either way.
				// With a score other than 1, no product, message or penalty follows the reset.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						// With GuFang back at 0, later calls also stay out of the 46 branch unless
						// GuFang is set to 46 again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The score is 1 only after the 50 to 70 material check has passed in this
					// job. getEntityScore reads 0 when the objective does not exist yet, which
					// counts as not supplied.
					if ((getEntityScore("中途加材料", entity)) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 10 and 5 give 0.8 + 0.02
						// + 0.05 = 0.87. Math.random() is always below 1, so a sum of 1.0 or more
						// always succeeds, and a sum under 0.8 is possible only if either value is
						// negative.
						if (Math.random() < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// getOrThrow throws when veldenia:ben_ming_gu is absent from the
							// enchantment registry. Slot 0 is emptied only when its item carries
							// that enchantment; otherwise it stays.
							if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0)) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								// The only product of a successful job is a fresh GONGBEIGU stack
								// with a count of exactly 1. Slot 0 may have been emptied just
								// before, so the product does not replace that slot's item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
								_setstack.setCount(1);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// displayClientMessage runs only on the server side. With false, the
							// text goes to the chat area rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), (false));
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// job's success chance by 0.004. For example, 0.87 becomes 0.874.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// The flag goes back to 0 so the next run has to supply materials
								// again. The objective is created if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("中途加材料"));
								if (_so == null)
									_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success, slots 10 to 17 are emptied one by one without giving
								// their items back, so the enchanted copies kept there during the
								// material check are used up. An empty copy with a count of 0 is
								// still an empty stack.
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// failed: return the stored extra materials to the player
							if (entity instanceof Player _player) {
								// Each returned stack is a copy of the slot item with its count
								// read from the same slot, so the whole stack is handed to the
								// player. giveItemToPlayer places what fits in the inventory and
								// drops the rest at the player. The same is done for each slot
								// from 10 to 17 in turn.
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							if (entity instanceof Player _player) {
								ItemStack _stktoremove = (entity instanceof Player _playerSlot && _playerSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_stktoremove.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _stktoremove);
							}
							{
								// The slots are emptied only after all eight copies above have
								// been handed out, so every item is returned once and none stays
								// behind.
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(11).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(12).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							{
								ItemStack _setstack = ItemStack.EMPTY.copy();
								_setstack.setCount(0);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Failure damage is zhuanshu * 10 of the generic damage type. For
							// example, zhuanshu 3 deals 30 points. The damage is applied before
							// hunpo is changed.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3, hunpo
								// becomes 70 whatever it was before, so a player below 70 ends up
								// with more hunpo.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), (false));
							{
								// As on success, the score goes back to 0, and the objective is
								// created first if it is missing, so the next job must pass the
								// material check again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(("中途加材料"));
								if (_so == null)
									_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the extra materials in slots 3-6 must be supplied
				if (!((getEntityScore("中途加材料", entity)) == 1)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
						&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.GHAST_TEAR)
								&& (getAmountInGUISlot(entity, 4) == 1) && ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_EYE)
								&& (getAmountInGUISlot(entity, 5) == 1) && ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.DIAMOND_BLOCK.asItem())
								&& (getAmountInGUISlot(entity, 6) == 1)))) {
					{
						// A score of 1 is what both the failure check at 70 and the roll at 100
						// look for. It is set before the slots are moved and cleared.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("中途加材料"));
						if (_so == null)
							_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted items in slots 2-7 are kept in slots 12-17
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							// The copy keeps the item's enchantments and takes its count from the
							// slot, so the whole stack moves and overwrites whatever slot 12 held.
							// Only slot 2 is emptied right away; an unenchanted item in slot 2
							// stays where it is.
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(12).set(_setstack);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// veldenia:lian_gu_shi_bao_liu, like ben_ming_gu, must exist in the
					// enchantment registry or getOrThrow throws. Each checked slot from 2 to 7
					// maps to the slot ten higher.
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							// Slot 3 passes the material check only with exactly 50 GUCAIYUANSHI,
							// so when it also carries one of the two enchantments, all 50 are
							// copied into slot 13.
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0)) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0)) == 1))) {
						{
							// Slot 7 is not part of the material check, yet an enchanted item
							// there is still copied into slot 17 and then cleared below.
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					{
						// Slots 3 to 7 are emptied after the copies are made. Slot 7 is cleared
						// too, though the condition does not check it, and slot 2 is emptied above only when moved.
						ItemStack _setstack = ItemStack.EMPTY.copy();
						_setstack.setCount(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(3).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						ItemStack _setstack = ItemStack.EMPTY.copy();
						_setstack.setCount(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(4).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						ItemStack _setstack = ItemStack.EMPTY.copy();
						_setstack.setCount(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(5).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						ItemStack _setstack = ItemStack.EMPTY.copy();
						_setstack.setCount(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(6).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					{
						ItemStack _setstack = ItemStack.EMPTY.copy();
						_setstack.setCount(0);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_menu.getSlots().get(7).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This runs only when progress is exactly 70 and the score is not 1, which means
				// the materials were not placed anywhere in the window. The material check above
				// runs earlier in the same call, so placing the materials on this very call still
				// avoids the failure.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !((getEntityScore("中途加材料", entity)) == 1)) {
					// This is the same penalty as a failed roll at 100, and likewise the stacks
					// kept in slots 10 to 17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This uses the same formula as the failed roll: hunpo becomes zuida_hunpo
						// minus zhuanshu * 10. For example, 100 - 2 * 10 = 80.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), (false));
					// One loop does for slots 10 to 17 what the failed roll does slot by slot: it
					// hands over a copy, empties the slot, and sends a single broadcastChanges at
					// the end.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is set to 0 here too. Since it was already not 1, this mainly
						// creates the objective and the entry when they are missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(("中途加材料"));
						if (_so == null)
							_so = _sc.addObjective(("中途加材料"), ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the job just as at 100, so the
						// next call stops at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, keyed by its scoreboard name, or 0 when
	 * the objective does not exist. When the objective exists but the entity has no entry yet,
	 * getOrCreatePlayerScore adds one at 0, so a read can add an entry to the scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the open menu. It gives 0 when the
	 * entity is not a player or the open menu is not a MenuAccessor. The material check compares
	 * this count with exact numbers, and the return and copy steps use it to size their stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = (menu.getSlots().get(sltid)).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
