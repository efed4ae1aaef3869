/*
 * Drives a timed, per-player process stored in the PLAYER_VARIABLES attachment, and advances it
 * only while the LianGu flag is set and GuFang equals 184. Each call raises a counter, and every
 * 30 counts become one point of LianGuJinDu. At 100 points the process ends in a random success or
 * a failure. Two windows along the way check slots 0 to 7 of the open menu for fixed material
 * sets, consume them and set a scoreboard flag; missing a window by progress 40 or 70 fails the
 * process early. Slots 10 to 17 hold copies of some inputs and are cleared or handed back when the
 * process ends.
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
 * Holds no state of its own; all state lives in the entity's data attachment, the world scoreboard
 * and the player's open menu.
 */
public class SizhuanziligengshengwanchengProcedure {
	/**
	 * One call advances the counter by one, so how fast progress moves depends on how often this
	 * is invoked. A null entity returns at once. Variables are re-read through getData after each
	 * write, so later checks in the same call see the updated values.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Unless LianGu is true nothing happens here, not even the counter increase. Every ending
		// branch sets it to false, which makes later calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)) {
			// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no visible
			// particles, and it is added on the server only. Renewing it on each call keeps it
			// active as long as calls come less than 10 ticks apart.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 184; it
				// is reset only inside the GuFang branch below.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only a GuFang of exactly 184 advances progress. Any other value leaves LianGuJinDu
			// unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 184) {
				// The ratio reaches 1.5 once lg_ke is 30, so progress gains one point every 30
				// calls; for example, 100 points take 3000 calls. Resetting lg_ke to 0 restarts
				// the count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = (double) 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress only ever rises by 1, so it lands on 100 exactly instead of skipping
				// past it. Setting LianGuJinDu back to 0 here also stops the window and deadline
				// checks further down from firing in the same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 100) {
					{
						// The process state is cleared before the outcome is decided, so the
						// outcome runs only once. If either flag is not 1 at this point, the
						// process just ends, with no product, refund or penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// getEntityScore treats a missing objective as 0, so this branch needs both
					// objectives to exist and to hold 1 for this entity.
					if ((getEntityScore("中途加材料1", (entity))) == 1 && (getEntityScore("中途加材料2", (entity))) == 1) {
						// The chance is 0.4 plus 0.0005 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point. For example, 200 and 10 give 0.4 + 0.1 + 0.1 =
						// 0.6. A total of 1 or more always succeeds, because Math.random() stays
						// below 1.
						if (Math.random() < 0.4 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.0005
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is written only when the player's open menu implements
							// MenuAccessor. The message, the stat gain and the score resets below
							// run either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								{
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ZILIGENGSHENGGUSIZHUAN.get()).copy();
									_setstack.setCount(1);
									if (accessor.getSlots().get(9).getItem().isEmpty())
										accessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// broadcastChanges sends the slot edits to the client so the menu
								// shows them.
								_player.containerMenu.broadcastChanges();
							}
							// Sent as a chat line, since the false flag rules out the action bar,
							// and only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							// Sets this objective to 0 for the entity, first creating it as a
							// dummy integer objective if the scoreboard lacks it. The material
							// windows set this same objective to 1, so a new process must pass
							// that window again.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							// ScoreHolder.forNameOnly keys the score by the entity's scoreboard
							// name, the same key getEntityScore reads.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							// Sets the second window's objective back to 0 in the same way.
							Entity _ent1 = entity;
							Scoreboard _sc1 = _ent1.level().getScoreboard();
							Objective _so1 = _sc1.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so1 == null)
								_so1 = _sc1.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set(0);
							// Slots 10 to 17 are emptied without being returned, so any copies the
							// first window placed there are used up on success.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is copied at its full count and
							// given to the player, and emptied only afterwards. If the open menu
							// is not a MenuAccessor, the copy falls back to ItemStack.EMPTY.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// The count is re-read through getAmountInGUISlot, which matches
								// the copied stack's own count.
								_setstack.setCount(getAmountInGUISlot((entity), 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor
										? _accessor.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, so no stack is cleared before it is returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu × 10 of the generic type. hunpo is then set from
							// zuida_hunpo, not reduced from its current value. For example,
							// zuida_hunpo 500 and zhuanshu 3 give 30 damage and a hunpo of 470,
							// whatever hunpo was before.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The failure message goes to chat and is sent from the server side
							// only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Both window objectives go back to 0, as on success, so the next
							// process starts with neither window passed.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							Entity _ent1 = entity;
							Scoreboard _sc1 = _ent1.level().getScoreboard();
							Objective _so1 = _sc1.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (_so1 == null)
								_so1 = _sc1.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set(0);
						}
					}
				}
				// This is the first material window. It runs only while progress is 20 to 40
				// inclusive and this flag is not 1. Slots 0 to 2 must be empty (AIR, count 0), and
				// slots 3 to 7 must each hold exactly one of the listed items, with slots 6 and 7
				// both ZI_LI_GENG_SHENG_GU. An extra count, such as two in slot 4, fails the
				// match. With no MenuAccessor open, every slot reads as empty, so slot 3 fails the
				// test.
				if (!((getEntityScore("中途加材料1", (entity))) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 40
						&& ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
								? _menuAcc.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& ((getAmountInGUISlot((entity), 0)) == 0) && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot((entity), 1)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& ((getAmountInGUISlot((entity), 2)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_MA_JUN_LI_GU.get())
										&& ((getAmountInGUISlot((entity), 3)) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_NIU_LAO_LI_GU.get())
										&& ((getAmountInGUISlot((entity), 4)) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_GUI_FU_LI_GU.get())
										&& ((getAmountInGUISlot((entity), 5)) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get())
										&& ((getAmountInGUISlot((entity), 6)) == 1))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get())
										&& ((getAmountInGUISlot((entity), 7)) == 1)) ? 1 : 0)) == 1) {
					{
						// Setting this objective to 1 records that the window was passed; the
						// outcome branch later sets it back to 0.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// For slots 3 to 7, an item with a nonzero level of either
					// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is copied into the slot
					// ten higher (3 goes to 13, and so on up to 7 going to 17) before the inputs
					// are cleared. Inputs without either enchantment are not kept. getOrThrow
					// throws if either enchantment is missing from the registry.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
											? 1
											: 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							{
								// copy() gives slot 13 a stack of its own, so clearing slot 3
								// below leaves it intact. Anything already in slot 13 is
								// overwritten.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 3));
								accessor.getSlots().get(13).set(_setstack);
							}
							_player.containerMenu.broadcastChanges();
						}
					// The same test for slot 4, whose copy goes to slot 14.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
											? 1
											: 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							{
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 4));
								accessor.getSlots().get(14).set(_setstack);
							}
							_player.containerMenu.broadcastChanges();
						}
					// The same test for slot 5, whose copy goes to slot 15.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
											? 1
											: 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							{
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 5));
								accessor.getSlots().get(15).set(_setstack);
							}
							_player.containerMenu.broadcastChanges();
						}
					// The same test for slot 6, whose copy goes to slot 16.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
											? 1
											: 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							{
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 6));
								accessor.getSlots().get(16).set(_setstack);
							}
							_player.containerMenu.broadcastChanges();
						}
					// The same test for slot 7, whose copy goes to slot 17.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess()).lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
											? 1
											: 0) == 1)
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							{
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot((entity), 7));
								accessor.getSlots().get(17).set(_setstack);
							}
							_player.containerMenu.broadcastChanges();
						}
					// Emptying slots 0 to 7 consumes the window's inputs. It must come after the
					// copies above, because those read from these slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
						accessor.getSlots().get(0).set(ItemStack.EMPTY);
						accessor.getSlots().get(1).set(ItemStack.EMPTY);
						accessor.getSlots().get(2).set(ItemStack.EMPTY);
						accessor.getSlots().get(3).set(ItemStack.EMPTY);
						accessor.getSlots().get(4).set(ItemStack.EMPTY);
						accessor.getSlots().get(5).set(ItemStack.EMPTY);
						accessor.getSlots().get(6).set(ItemStack.EMPTY);
						accessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the second material window. It runs while progress is 50 to 70 inclusive
				// and this flag is not 1. Slots 0 to 2 must each hold exactly 64 GUCAIYUANSHI, and
				// slots 3 to 7 must be empty. Nothing is copied into slots 10 to 17 here.
				if (!((getEntityScore("中途加材料2", (entity))) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) <= 70
						&& (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
								? _menuAcc.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot((entity), 0)) == 64))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot((entity), 1)) == 64))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((getAmountInGUISlot((entity), 2)) == 64))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot((entity), 3)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot((entity), 4)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot((entity), 5)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot((entity), 6)) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc
										? _menuAcc.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && ((getAmountInGUISlot((entity), 7)) == 0)) ? 1 : 0)) == 1) {
					{
						// Setting this objective to 1 records the second window; the outcome
						// branch sets it back to 0.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Emptying slots 0 to 7 consumes the three stacks of 64.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
						accessor.getSlots().get(0).set(ItemStack.EMPTY);
						accessor.getSlots().get(1).set(ItemStack.EMPTY);
						accessor.getSlots().get(2).set(ItemStack.EMPTY);
						accessor.getSlots().get(3).set(ItemStack.EMPTY);
						accessor.getSlots().get(4).set(ItemStack.EMPTY);
						accessor.getSlots().get(5).set(ItemStack.EMPTY);
						accessor.getSlots().get(6).set(ItemStack.EMPTY);
						accessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This is the deadline for the first window: if progress is exactly 40 and the
				// flag is still not 1, the process fails. The window check above runs earlier in
				// the same call, so materials that match at progress 40 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 40 && !((getEntityScore("中途加材料1", (entity))) == 1)) {
					// The penalty matches a failed outcome at 100: zhuanshu × 10 generic damage,
					// then hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Gives back every stack in slots 10 to 17, then empties each slot. The copy
					// keeps the returned stack separate from the slot being cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the objective named here to 0 for the entity, creating it first if
						// it is absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the process by clearing progress, GuFang and LianGu, so later calls
						// do nothing until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the deadline for the second window at exactly 70, handled like the one
				// at 40: penalty, message, return of slots 10 to 17 and a state reset. The second
				// window check runs first in the same call, so materials that match at 70 still
				// count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu) == 70 && !((getEntityScore("中途加材料2", (entity))) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Hands back slots 10 to 17 and empties them, in the same order as at the
					// first deadline.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the objective named here to 0, creating it first if it is absent.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu here stops further calls from advancing the process.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (double) 0;
						_vars.GuFang = (double) 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score on the named objective, or 0 when that objective does not exist.
	 * If the objective exists but has no entry for this entity, getOrCreatePlayerScore adds one,
	 * so a missing entry also reads as 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = _scoreboard.getObjective(score);
		if (_scoreboardObjective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. It returns 0 when
	 * the entity is not a player or the menu does not implement MenuAccessor. An empty slot also
	 * gives 0, because its stack has count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
