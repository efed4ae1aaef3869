/*
 * Runs one step of a timed gu refinement for an entity whose player data has LianGu set and recipe
 * GuFang 209. It is driven by a call counter (lg_ke) and a progress value (LianGuJinDu), both kept
 * in the PLAYER_VARIABLES attachment. Every call bumps the counter, and each time the counter
 * reaches 30 the progress rises by one. Two mid-way material checks read the open menu's slots 0-7
 * inside progress windows and record a pass as a scoreboard score; reaching progress 40 or 70
 * without the matching score ends the run with damage and a failure message. At progress 100 the
 * run ends and, when both scores are 1, a weighted random roll decides between the product in slot
 * 9 and the failure penalties.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read
 * scoreboard scores and menu slot counts, each returning 0 when there is nothing to read.
 */
public class TengyunguwanchengProcedure {
	/**
	 * Expects to be called again and again for the same entity, since all progress is carried
	 * between calls in the attachment and the scoreboard rather than in locals. world is used only
	 * to look up the generic damage type and the enchantment registry. A null entity returns at
	 * once, before any attachment is read.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true, so clearing it, as the completion and failure
		// branches do, stops the effect, the counter and every check from the next call on.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles. It
			// is added again on every call, so it stays only while calls keep coming at least that
			// often, and it is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is true, whatever GuFang holds; only the
				// GuFang 209 branch below ever resets it.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 209 is handled here; for any other GuFang the call ends after the
			// counter bump and lg_ke keeps climbing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 209) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						// Reached once lg_ke is 30 or more: 30 / 20.0 = 1.5, while 29 gives 1.45.
						// Resetting lg_ke to 0 before the progress bump means every step needs
						// another 30 calls, so a fresh run takes 3000 calls to climb from 0 to
						// 100.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress is compared with ==, so this relies on LianGuJinDu rising by exactly
				// one per step. The check runs before the material steps, in the same call that
				// bumped progress to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run flags are cleared first, so the LianGu test fails on the next
						// call. The rest of this call still runs, but with progress now 0 every
						// window and fail check below is skipped.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-way scores must read exactly 1; if either does not, the run just
					// ends here with the flags already cleared, no product, no message and both
					// scores left as they are. The success chance is 0.4, plus 0.0005 per
					// liupai_liandao point, plus 0.01 per LianGuChengGongLv point: for example,
					// 200 and 10 give 0.4 + 0.1 + 0.1 = 0.6. Math.random() is always below 1.0, so
					// a total of 1 or more always succeeds.
					if ((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1)) {
						// success chance grows with refinement path points and success rate bonus
						if (Math.random() < (0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Without a MenuAccessor menu,
								// nothing is produced, yet the success message and the points below
								// still apply.
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack3 = new ItemStack(VeldeniaModItems.TENGYUNGU.get()).copy();
									setstack3.setCount(1);
									// An occupied slot 9 is never overwritten or merged into, even
									// when it already holds TENGYUNGU; the new single item goes to
									// the inventory instead.
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(setstack3);
									else
										ItemHandlerHelper.giveItemToPlayer(player, setstack3);
									// broadcastChanges pushes the slot change to the client copy
									// of the open menu.
									player.containerMenu.broadcastChanges();
								}
							}
							// The false flag sends the message to chat rather than to the action
							// bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both mid-way scores go back to 0 so the next run starts with
								// neither material step recorded. The objective is created as a
								// dummy integer objective when it does not exist yet, because set
								// needs an objective to write to.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Scores are keyed by the entity's scoreboard name, the same key
								// getEntityScore reads, so writes here are what later checks see.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second mid-way score.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// On success the items set aside in slots 10-17 are cleared
								// without being handed back, unlike in the failure branch below.
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// on failure the kept items in slots 10-17 are returned to the player
							{
								// Each of the eight blocks copies one set-aside slot, 10 through
								// 17, and gives it to the player with the slot's current count.
								// With no MenuAccessor menu the copy is an empty stack with count
								// 0.
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is read again through getAmountInGUISlot, so it
								// matches the stack copied on the line above.
								setstack.setCount(getAmountInGUISlot(entity, 10));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) ? _menu2.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 11));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) ? _menu3.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 12));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) ? _menu4.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 13));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) ? _menu5.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 14));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) ? _menu6.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 15));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) ? _menu7.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 16));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								ItemStack setstack = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) ? _menu8.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								setstack.setCount(getAmountInGUISlot(entity, 17));
								if (player != null) {
									ItemHandlerHelper.giveItemToPlayer(player, setstack);
								}
							}
							{
								// Emptying 10-17 has to come after all eight gives, since each
								// give copies from these slots.
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(10).set(ItemStack.EMPTY);
									_menu.getSlots().get(11).set(ItemStack.EMPTY);
									_menu.getSlots().get(12).set(ItemStack.EMPTY);
									_menu.getSlots().get(13).set(ItemStack.EMPTY);
									_menu.getSlots().get(14).set(ItemStack.EMPTY);
									_menu.getSlots().get(15).set(ItemStack.EMPTY);
									_menu.getSlots().get(16).set(ItemStack.EMPTY);
									_menu.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							// Failure damage is zhuanshu × 10 of generic damage, so zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to zuida_hunpo minus the same zhuanshu × 10 rather
								// than reduced from its current value: zuida_hunpo 100 and
								// zhuanshu 3 give 70, whatever hunpo held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Failure also resets both mid-way scores to 0, as the success
								// branch does.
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
				// first mid-way material step: the required gu placed between progress 20 and 40
				if ((getEntityScore("中途加材料1", entity) != 1)) {
					// The window is 20 to 40 inclusive, but progress first equals 40 in a call
					// that ends with the fail check below, which resets the run if this step has
					// not passed, so 40 gets exactly one chance. Slots 0-2 must be empty (air with
					// count 0), slots 3 and 4 must each hold exactly one XUAN_FENG_LUN_GU, and
					// slots 5 to 7 exactly one QING_FENG_LUN_GU, so a stack of two fails. Without
					// a MenuAccessor menu every slot reads as an empty stack, so slot 3 can never
					// match.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20)
					  && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40)
					  && (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) ? _menu9.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 0) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) ? _menu10.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 1) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11) ? _menu11.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 2) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) ? _menu12.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 3) == 1))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13) ? _menu13.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 4) == 1))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14) ? _menu14.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 5) == 1))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15) ? _menu15.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 6) == 1))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16) ? _menu16.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) && (getAmountInGUISlot(entity, 7) == 1)))) {
						{
							// This score is what the fail check at 40, the final check at 100 and
							// this block's own guard on later calls read to know the step is done,
							// so it is set before anything else.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// enchanted gu are kept aside in slots 13-17 instead of being consumed
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17) ? _menu17.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
						  != 0) == true
						  || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18) ? _menu18.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
						  != 0) == true) {
							{
								// Slot 3 is copied with its own count into slot 13, replacing
								// whatever slot 13 held. The copy must happen before slots 0-7 are
								// emptied further down, or only empty stacks would be copied.
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack84 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19) ? _menu19.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									setstack84.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(setstack84);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						// Same either-enchantment test for slot 4, which goes to slot 14. The
						// lookups use getOrThrow, so if veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu is missing from the enchantment registry,
						// this throws rather than counting as level 0.
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20) ? _menu20.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
						  != 0) == true
						  || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21) ? _menu21.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
						  != 0) == true) {
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack91 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22) ? _menu22.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									setstack91.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(setstack91);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 5 goes to slot 15 under the same rule.
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23) ? _menu23.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
						  != 0) == true
						  || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24) ? _menu24.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
						  != 0) == true) {
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack98 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25) ? _menu25.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									setstack98.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(setstack98);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 6 goes to slot 16 under the same rule.
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26) ? _menu26.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
						  != 0) == true
						  || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27) ? _menu27.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
						  != 0) == true) {
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack105 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28) ? _menu28.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									setstack105.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(setstack105);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						// Slot 7 goes to slot 17; slots 0-2 need no such test because this step
						// requires them to be empty.
						if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29) ? _menu29.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))
						  != 0) == true
						  || (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30) ? _menu30.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
						  (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
						  != 0) == true) {
							{
								Player player = entity instanceof Player _plr ? _plr : null;
								if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack setstack112 = ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31) ? _menu31.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									setstack112.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(setstack112);
									player.containerMenu.broadcastChanges();
								}
							}
						}
						{
							// All eight input slots are then emptied, which uses up the
							// unenchanted gu and removes the originals of the ones just copied
							// aside.
							Player player = entity instanceof Player _plr ? _plr : null;
							if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// second mid-way material step: three full stacks placed between progress 50 and 70
				if ((getEntityScore("中途加材料2", entity) != 1)) {
					// Second window, 50 to 70 inclusive, with the same single chance at 70 that
					// the first step has at 40. Slots 0-2 must each hold exactly 64 GUCAIYUANSHI,
					// so 63 fails, and slots 3-7 must be empty. This block does not test the first
					// step's score itself; only the final check at 100 needs both.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
					  && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
					  && (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32) ? _menu32.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 0) == 64))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33) ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 1) == 64))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34) ? _menu34.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35) ? _menu35.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36) ? _menu36.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37) ? _menu37.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38) ? _menu38.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
					  && ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39) ? _menu39.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))) {
						{
							// Marks the step done. Nothing is set aside here, so all 3 × 64 = 192
							// items are used up when slots 0-7 are cleared below.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							Player player = entity instanceof Player _plr ? _plr : null;
							if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// a missed material step fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Fires only in a call where progress equals 40 and step one is still
					// unrecorded. The penalty matches the final failure: zhuanshu × 10 damage and
					// hunpo recomputed from zuida_hunpo.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the final failure branch, each of slots 10-17 is copied with its own
					// stack and emptied right after, in one loop.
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
						// Clearing LianGu and progress ends the run; GuFang 0 also keeps later
						// calls out of the recipe 209 branch.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Same failure for step two, checked when progress equals 70. In a run that
				// climbed from 0, reaching 70 means the check at 40 already passed.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Slots 10-17 may hold the gu that step one set aside, so they are handed back
					// before the run flags are cleared.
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
	 * Returns the entity's score in the named objective, or 0 when that objective does not exist.
	 * When it does exist, getOrCreatePlayerScore adds an entry for this entity if there is none
	 * yet, so a read can also create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 when the entity is not a player or the open menu is not one, which makes an absent menu
	 * look the same as an empty slot to every check in execute.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack passes this test and gives its count, 0, so only a null from the slot
			// reaches the else branch.
			if (stack != null)
				return stack.getCount();
			else
				return 0;
		}
		return 0;
	}
}
