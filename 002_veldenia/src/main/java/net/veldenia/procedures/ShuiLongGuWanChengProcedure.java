/*
 * Drives one step of a timed crafting run that yields a SHUI_LONG_GU item. Run state lives in the
 * entity's PLAYER_VARIABLES attachment and in a per-player score on the 中途加材料 objective. While
 * LianGu is set and GuFang is 104, every 30 steps raise the progress value LianGuJinDu by one.
 * Between progress 50 and 70, exact stacks in menu slots 3-7 are consumed, the score is set to 1,
 * and stacks carrying either of two enchantments are copied into slots 13-17. Reaching 70 without
 * that score fails the run; reaching 100 with it rolls for success, which places the product and
 * consumes slots 10-17, or for failure, which returns those stacks and costs health and hunpo.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiLongGuWanChengProcedure {
	/**
	 * Each call is one step of the run. Every field write goes through the attachment and is
	 * followed by markSyncDirty, and later blocks read the fields and the score again, so the
	 * order of the blocks decides what each check sees within one call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity makes the call do nothing.
		if (entity == null)
			return;
		// With LianGu false, nothing changes at all. Each of the three endings below sets it to
		// false, so the calls after an ending stop here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with no ambient flag and no particles, and
			// is added only on the server side. It is re-applied on each call, so it stays only
			// while calls keep coming within that span.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts steps for any GuFang value while LianGu is set, but it is reset
				// only inside the GuFang 104 branch.
				VeldeniaModVariables.PlayerVariables _tmpvar0 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_tmpvar0.lg_ke = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1);
				_tmpvar0.markSyncDirty();
			}
			// GuFang 104 selects this recipe; with any other value the call ends after the counter
			// and the effect.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 104) {
				// lg_ke / 20 >= 1.5 holds once lg_ke reaches 30. So 30 steps raise progress by
				// one, and reaching 100 takes 3000 steps, because lg_ke restarts at 0 after each
				// raise.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= (1.5)) {
					{
						VeldeniaModVariables.PlayerVariables _tmpvar1 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_tmpvar1.lg_ke = 0.0;
						_tmpvar1.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _tmpvar2 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_tmpvar2.LianGuJinDu = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1);
						_tmpvar2.markSyncDirty();
					}
				}
				// Exactly 100 ends the run. Progress, GuFang and LianGu are reset before the
				// outcome is chosen. If the score is not 1 at this point, nothing else happens: no
				// product, no message and no damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _tmpvar3 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_tmpvar3.LianGuJinDu = 0.0;
						_tmpvar3.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _tmpvar4 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_tmpvar4.GuFang = 0.0;
						_tmpvar4.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _tmpvar5 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
						_tmpvar5.LianGu = false;
						_tmpvar5.markSyncDirty();
					}
					// The score is 1 only after the material check below has accepted the inputs.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() is in [0, 1). With liupai_liandao 50 and LianGuChengGongLv
						// 5, the threshold is 0.7 + 0.05 + 0.05 = 0.8, an 80% chance. A threshold
						// of 1 or more always succeeds.
						if (Math.random() < ((0.7d + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001)) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)))
						 {
							if (entity instanceof Player player)
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									// Success path: one fresh product stack is created for each
									// success.
									ItemStack setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
									setstack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									if (menu.getSlots().get(9).getItem().isEmpty())
										menu.getSlots().get(9).set(setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(player, setstack);
									player.containerMenu.broadcastChanges();
								}
							// The message is shown only on the server side and is not placed in
							// the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3. This adds 0.003 to the
								// chance of later runs.
								VeldeniaModVariables.PlayerVariables _tmpvar6 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_tmpvar6.liupai_liandao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3);
								_tmpvar6.markSyncDirty();
							}
							{
								// The score is set back to 0, so a later run has to supply its
								// materials again. If the objective is missing, it is first
								// created as a dummy integer objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10-17 are emptied without returning their stacks,
							// so anything kept there is used up.
							if (entity instanceof Player player)
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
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
							// Failure path: each of slots 10-17 is copied with its current count
							// and given to the player. Clearing has to come after all eight
							// copies, or the player would get empty stacks.
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count comes from the same slot. When the open menu is not a
								// MenuAccessor, the copy is empty and the count is 0.
								_copyStack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							if (entity instanceof Player player) {
								ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_copyStack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, _copyStack);
							}
							// The slots are emptied only after their contents have been handed
							// back above.
							if (entity instanceof Player player)
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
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
							// Generic damage of zhuanshu * 10; for example, zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. For example, zuida_hunpo 100 and zhuanshu 2 give
								// hunpo 80, whatever it was before.
								VeldeniaModVariables.PlayerVariables _tmpvar7 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
								_tmpvar7.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
								_tmpvar7.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The failure path also leaves the score at 0.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This runs on every step with GuFang 104, including right after the 100 block.
				// That block has already reset progress to 0, so the window test below fails. Once
				// the score is 1, the slots are not checked again during the run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window includes both 50 and 70. Because it comes before the 70 failure
					// check, materials present on the step that reaches 70 set the score in time
					// and prevent that failure.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50)
							&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)) {
						// Counts must match exactly: slot 3 GUCAIYUANSHI x50, slot 4 SHUI_ZHAO_GU
						// x1, slot 5 GU_CAI_TIAN_LONG_ZHU x1, slot 6 GU_CAI_LONG_LIN_TU x10, slot
						// 7 GUCAIYUANSHI x50. For example, 51 in slot 3 is not accepted, and the
						// run keeps waiting. If no MenuAccessor is open, every slot reads as empty
						// and the test fails.
						if ((entity instanceof Player _plrCldHsTm3 && _plrCldHsTm3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm3
								? _mTm3.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plrCldHsTm4 && _plrCldHsTm4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm4
										? _mTm4.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get())
								&& (getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrCldHsTm5 && _plrCldHsTm5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm5
										? _mTm5.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get())
								&& (getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _plrCldHsTm6 && _plrCldHsTm6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm6
										? _mTm6.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_LONG_LIN_TU.get())
								&& (getAmountInGUISlot(entity, 6) == 10)
								&& ((entity instanceof Player _plrCldHsTm7 && _plrCldHsTm7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm7
										? _mTm7.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 7) == 50)) {
							{
								// Score 1 marks the materials as accepted. It is read at 100 to
								// allow the roll and at 70 to skip the failure.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// A stack carrying ben_ming_gu or lian_gu_shi_bao_liu at any level is
							// copied into the slot ten indices higher (3 to 13, up to 7 to 17)
							// before slots 3-7 are cleared, so it survives consumption. Other
							// stacks are destroyed. Each enchantment lookup throws if its key is
							// not in the registry.
							if ((((entity instanceof Player _plrCldHsTm8 && _plrCldHsTm8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm8 ? _mTm8.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
									|| (((entity instanceof Player _plrCldHsTm9 && _plrCldHsTm9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm9 ? _mTm9.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
								if (entity instanceof Player player)
									if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
										// The copy takes its count from getAmountInGUISlot on the
										// same slot, so the whole stack is kept.
										ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(3).getItem()
												: ItemStack.EMPTY).copy();
										_copyStack.setCount(getAmountInGUISlot(entity, 3));
										menu.getSlots().get(13).set(_copyStack);
										player.containerMenu.broadcastChanges();
									}
							if ((((entity instanceof Player _plrCldHsTm10 && _plrCldHsTm10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm10 ? _mTm10.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
									|| (((entity instanceof Player _plrCldHsTm11 && _plrCldHsTm11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm11 ? _mTm11.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
								if (entity instanceof Player player)
									if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
										ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(4).getItem()
												: ItemStack.EMPTY).copy();
										_copyStack.setCount(getAmountInGUISlot(entity, 4));
										menu.getSlots().get(14).set(_copyStack);
										player.containerMenu.broadcastChanges();
									}
							if ((((entity instanceof Player _plrCldHsTm12 && _plrCldHsTm12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm12 ? _mTm12.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
									|| (((entity instanceof Player _plrCldHsTm13 && _plrCldHsTm13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm13 ? _mTm13.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
								if (entity instanceof Player player)
									if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
										ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(5).getItem()
												: ItemStack.EMPTY).copy();
										_copyStack.setCount(getAmountInGUISlot(entity, 5));
										menu.getSlots().get(15).set(_copyStack);
										player.containerMenu.broadcastChanges();
									}
							if ((((entity instanceof Player _plrCldHsTm14 && _plrCldHsTm14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm14 ? _mTm14.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
									|| (((entity instanceof Player _plrCldHsTm15 && _plrCldHsTm15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm15 ? _mTm15.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
								if (entity instanceof Player player)
									if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
										ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(6).getItem()
												: ItemStack.EMPTY).copy();
										_copyStack.setCount(getAmountInGUISlot(entity, 6));
										menu.getSlots().get(16).set(_copyStack);
										player.containerMenu.broadcastChanges();
									}
							if ((((entity instanceof Player _plrCldHsTm16 && _plrCldHsTm16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm16 ? _mTm16.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0
									|| (((entity instanceof Player _plrCldHsTm17 && _plrCldHsTm17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTm17 ? _mTm17.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
								if (entity instanceof Player player)
									if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
										ItemStack _copyStack = (player instanceof Player _slotPlayer && _slotPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(7).getItem()
												: ItemStack.EMPTY).copy();
										_copyStack.setCount(getAmountInGUISlot(entity, 7));
										menu.getSlots().get(17).set(_copyStack);
										player.containerMenu.broadcastChanges();
									}
							// The input slots are cleared only after the five copy checks above.
							// Clearing first would leave nothing to copy.
							if (entity instanceof Player player)
								if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									menu.getSlots().get(3).set(ItemStack.EMPTY);
									menu.getSlots().get(4).set(ItemStack.EMPTY);
									menu.getSlots().get(5).set(ItemStack.EMPTY);
									menu.getSlots().get(6).set(ItemStack.EMPTY);
									menu.getSlots().get(7).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
						}
					}
				}
				// Reaching 70 without accepted materials ends the run as a failure: damage, the
				// hunpo reset, a message, and a reset of the score, progress, GuFang and LianGu.
				// As with the failure at 100, the stacks kept in slots 10-17 go back to the
				// player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// The failure at 70 needs the score to be other than 1. It also resets
					// progress, so the check cannot fire again for the same run.
					if (getEntityScore("中途加材料", entity) != 1) {
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
								(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _tmpvar18 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_tmpvar18.hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
									- ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							_tmpvar18.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Slots 10 to 17, eight in all, are returned one at a time: each is
						// copied, given to the player, then emptied, and the menu is broadcast
						// once at the end.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is reset as in the other two endings.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, (Component.literal("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Resetting progress, GuFang and LianGu ends the run, so the next call
							// stops at the LianGu check. lg_ke is left as it is.
							VeldeniaModVariables.PlayerVariables _tmpvar19 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_tmpvar19.LianGuJinDu = 0.0;
							_tmpvar19.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _tmpvar20 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_tmpvar20.GuFang = 0.0;
							_tmpvar20.markSyncDirty();
						}
						{
							VeldeniaModVariables.PlayerVariables _tmpvar21 = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
							_tmpvar21.LianGu = false;
							_tmpvar21.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the score for the entity's scoreboard name, or 0 when the objective does not exist.
	 * When the objective exists, reading the score creates a zero entry for that name if none is
	 * present.
	 */
	private static int getEntityScore(String scoreboard, Entity entity) {
		{
			Entity _ent = entity;
			Scoreboard _sc = _ent.level().getScoreboard();
			final Objective _so = _sc.getObjective(scoreboard);
			if (_so != null)
				return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack size in the given slot, or 0 when the entity is not a player or the open
	 * menu is not a MenuAccessor. The slot index has to exist in that menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int slot) {
		if (entity instanceof Player player)
			if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				ItemStack stack = menu.getSlots().get(slot).getItem();
				// An empty stack has count 0, so both empty and missing stacks make the equality
				// checks above fail.
				if (stack != null)
					return stack.getCount();
			}
		return 0;
	}
}
